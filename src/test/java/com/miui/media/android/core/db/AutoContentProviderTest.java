/*
 * Checks that AutoSerialDao stores, finds and deletes a serial, and that saving the same id twice
 * keeps one record with the later values.
 */
package com.miui.media.android.core.db;

import com.miui.media.android.core.db.provider.AutoSerialDao;
import com.miui.media.android.core.entity.AutoSerial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoContentProviderTest {

    @Test
    public void daoInsertsQueriesAndDeletesThroughTheProvider() {
        AutoSerialDao dao = AutoSerialDao.getInstance();
        AutoSerial serial = new AutoSerial();
        serial.id = "42";
        serial.name = "Example";

        dao.saveSerial(serial);
        serial.name = "Renamed";
        // The same id is saved again after a rename; the assertions below expect an update, not a
        // second row.
        dao.saveSerial(serial);

        assertTrue(dao.hasSerial("42"));
        assertEquals(1, dao.getSerials().size());
        assertEquals("Renamed", dao.getSerials().get(0).name);

        dao.deleteByIds("42");
        assertFalse(dao.hasSerial("42"));
    }
}
