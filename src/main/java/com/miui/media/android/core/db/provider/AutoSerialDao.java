/*
 * Stores car series in the auto_serial table through AUTO_SERIAL_URI, one row per serial_id as
 * long as writes go through saveSerial. saveSerial asks hasSerial, then either updates the
 * existing row or inserts a new one. toContentValues and fromCursor map the AutoSerial fields to
 * columns and back, and getSerials returns all stored series newest _id first. One shared instance
 * serves every caller.
 */
package com.miui.media.android.core.db.provider;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.miui.media.android.core.db.AutoContentProvider;
import com.miui.media.android.core.entity.AutoSerial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoSerialDao extends BaseContentDao {
    private static AutoSerialDao instance = null;

    /**
     * Lazy singleton; synchronized so that only one instance is ever created.
     */
    public static synchronized AutoSerialDao getInstance() {
        if (instance == null) {
            instance = new AutoSerialDao();
        }
        return instance;
    }


    @Override
    protected Uri getContentUri() {
        // The provider address for this table; deleteByIds aims each batch delete at it.
        return AutoContentProvider.AUTO_SERIAL_URI;
    }

    /**
     * Upserts by serial_id: an existing id is overwritten with every column toContentValues
     * writes, and a new id is inserted. An update keeps the row's _id, so a refreshed serial stays
     * at its old position in getSerials. A null serial throws on serial.id.
     */
    public void saveSerial(AutoSerial serial) {
        if (hasSerial(serial.id)) {
            updateSerial(serial);
        } else {
            insert2(toContentValues(serial));
        }

    }

    /**
     * Fetches only serial_id and answers by row count. A null cursor gives false, which makes
     * saveSerial insert.
     */
    public boolean hasSerial(String serialId) {
        boolean hasSerial = false;
        Cursor cursor = query2(new String[]{SERIAL_ID}, SERIAL_ID + " = ?", new String[]{serialId}, null);
        if (cursor != null) {
            try {
                hasSerial = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        }
        return hasSerial;
    }

    /**
     * Rewrites all mapped columns of every row with this serial_id, leaving _id and extra as they
     * were.
     */
    public void updateSerial(AutoSerial serial) {
        update2(toContentValues(serial), SERIAL_ID + " = ?", new String[]{serial.id});
    }

    /**
     * Returns all rows, highest _id first, so the most recently inserted series leads. A null
     * cursor gives an immutable empty list.
     */
    public List<AutoSerial> getSerials() {
        String sortOrder = AutoSerialDao._ID + " DESC" ;
        List<AutoSerial> result;
        Cursor cursor = query2(projection, null, null, sortOrder);
        if (cursor != null) {
            result = new ArrayList<AutoSerial>();
            try {
                while (cursor.moveToNext()) {
                    result.add(fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
        } else {
            result = Collections.emptyList();
        }

        return result;
    }

    /**
     * A null or empty array calls delete2 with a null selection instead of doing nothing.
     * Otherwise each id becomes one serial_id = ? delete, and all are applied in one batch.
     */
    public void deleteByIds(String... ids) {
        if (ids == null || ids.length == 0) {
            delete2(null, null);
        } else {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            for (String serial_id : ids) {
                operationList.add(ContentProviderOperation.newDelete(getContentUri()).withSelection(
                        SERIAL_ID + " = ?", new String[]{serial_id}).build());
            }
            applyBatch2(operationList);
        }
    }

    /**
     * The logo column holds serial.pic and the pic column holds serial.picLarge, and fromCursor
     * reads them back the same way, so the two must change together. _id and extra are not
     * written.
     */
    private ContentValues toContentValues(AutoSerial serial) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SERIAL_ID, serial.id);
        contentValues.put(SERIAL_NAME, serial.name);
        contentValues.put(SERIAL_LOGO, serial.pic);
        contentValues.put(SERIAL_PIC, serial.picLarge);
        contentValues.put(PIC_COUNT, serial.picCount);
        contentValues.put(AUTO_COUNT, serial.autoCount);
        contentValues.put(DISCHARGE, serial.discharge);
        contentValues.put(GUIDE_PRICE, serial.guidePrice);
        contentValues.put(MODEL_LEVEL, serial.modelLevel);
        contentValues.put(COLUMN_INQUIRE_URL, serial.inquireUrl);
        contentValues.put(COLUMN_TIMESTAMP, serial.timestamp);
        contentValues.put(COLUMN_SELL_STATUS, serial.sellStatus);
        return contentValues;
    }

    /**
     * The cursor needs every column read here, as projection supplies.
     */
    public AutoSerial fromCursor(Cursor cursor) {
        AutoSerial serial = new AutoSerial();
        serial.id = cursor.getString(cursor.getColumnIndex(SERIAL_ID));
        serial.name = cursor.getString(cursor.getColumnIndex(SERIAL_NAME));
        serial.pic = cursor.getString(cursor.getColumnIndex(SERIAL_LOGO));
        serial.picLarge = cursor.getString(cursor.getColumnIndex(SERIAL_PIC));
        serial.guidePrice = cursor.getString(cursor.getColumnIndex(GUIDE_PRICE));
        serial.picCount = cursor.getInt(cursor.getColumnIndex(PIC_COUNT));
        serial.autoCount = cursor.getInt(cursor.getColumnIndex(AUTO_COUNT));
        serial.discharge = cursor.getString(cursor.getColumnIndex(DISCHARGE));
        serial.modelLevel = cursor.getString(cursor.getColumnIndex(MODEL_LEVEL));
        serial.inquireUrl = cursor.getString(cursor.getColumnIndex(COLUMN_INQUIRE_URL));
        serial.timestamp = cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP));
        serial.sellStatus = cursor.getInt(cursor.getColumnIndex(COLUMN_SELL_STATUS));
        return serial;
    }

    /**
     * The table and column names that AutoDatabaseHelper also uses to create this table.
     */
    public static final String TABLE_NAME = "auto_serial";
    public static final String _ID = BaseColumns._ID;
    public static final String SERIAL_ID = "serial_id";
    public static final String SERIAL_NAME = "serial_name";
    public static final String SERIAL_LOGO = "serial_logo";
    public static final String SERIAL_PIC = "serial_pic";
    public static final String PIC_COUNT = "pic_count";
    public static final String AUTO_COUNT = "auto_count";
    public static final String DISCHARGE = "discharge";
    public static final String MODEL_LEVEL = "model_level";
    public static final String GUIDE_PRICE = "guide_price";
    public static final String COLUMN_INQUIRE_URL = "inquire_url";
    public static final String COLUMN_EXTRA = "extra";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_SELL_STATUS = "sell_status";

    /**
     * Every column fromCursor reads, plus extra.
     */
    public static final String[] projection = new String[] {
            SERIAL_ID,
            SERIAL_NAME,
            SERIAL_LOGO,
            SERIAL_PIC,
            GUIDE_PRICE,
            PIC_COUNT,
            AUTO_COUNT,
            DISCHARGE,
            MODEL_LEVEL,
            COLUMN_INQUIRE_URL,
            COLUMN_TIMESTAMP,
            COLUMN_SELL_STATUS,
            COLUMN_EXTRA
    };
}
