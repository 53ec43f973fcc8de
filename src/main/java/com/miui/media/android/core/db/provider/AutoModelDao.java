/*
 * Stores car models in the auto_model table through AUTO_MODEL_URI and records which ones are
 * marked selected. A shared instance maps Auto objects to rows in toContentValues and back in
 * fromCursor, keeping the selected flag as integer 1 or 0 alongside a timestamp. Queries by
 * model_id check presence or fetch a name, and getSelectedModelIds lists every flagged id.
 * updateSelection changes only the flag and, when selecting, the timestamp.
 */
package com.miui.media.android.core.db.provider;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.miui.media.android.core.db.AutoContentProvider;
import com.miui.media.android.core.entity.Auto;

import java.util.ArrayList;
import java.util.List;

public class AutoModelDao extends BaseContentDao {
    private static AutoModelDao instance = null;

    /**
     * Lazy singleton guarded by synchronized.
     */
    public static synchronized AutoModelDao getInstance() {
        if (instance == null) {
            instance = new AutoModelDao();
        }
        return instance;
    }


    @Override
    protected Uri getContentUri() {
        return AutoContentProvider.AUTO_MODEL_URI;
    }

    /**
     * Inserts without checking for an existing row, unlike the article and serial DAOs. Two calls
     * with one model_id leave two rows, and getModelName and updateSelection then match both.
     */
    public void saveAuto(Auto auto) {
        insert2(toContentValues(auto));
    }

    /**
     * Fetches only model_id and answers by row count; a null cursor means false.
     */
    public boolean hasAutoModel(String modelId) {
        boolean hasAuto = false;
        Cursor cursor = query2(new String[]{MODEL_ID}, MODEL_ID + " = ?", new String[]{modelId}, null);
        if (cursor != null) {
            try {
                hasAuto = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        }
        return hasAuto;
    }

    /**
     * Keeps the name from the last matching row, so with duplicate model_id rows the later one in
     * cursor order wins. Returns null when no row matches or the cursor is null.
     */
    public String getModelName(String modelId) {
        String modelName = null;
        Cursor cursor = query2(new String[]{MODEL_NAME}, MODEL_ID + " = ?", new String[]{modelId}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    modelName = (cursor.getString(cursor.getColumnIndex(MODEL_NAME)));
                }
            } finally {
                cursor.close();
            }
        }
        return modelName;
    }

    /**
     * The text argument "1" matches the stored integer 1 because the column is declared INTEGER,
     * so SQLite converts the argument before comparing. Rows holding 0 or NULL are left out. The
     * list is empty, never null, when nothing is selected or the cursor is null.
     */
    public List<String> getSelectedModelIds() {
        Cursor cursor = query2(new String[]{MODEL_ID}, COLUMN_SELECTED + " = ?", new String[]{"1"}, null);
        List<String> ids = new ArrayList<String>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(cursor.getColumnIndex(MODEL_ID)));
                }
            } finally {
                cursor.close();
            }

        }
        return ids;
    }

    /**
     * Writes selected as 1 or 0. The timestamp is written only when selecting with a positive
     * value, so deselecting keeps the last selection time. For example, updateSelection(id, false,
     * 500) sets only selected = 0, and updateSelection(id, true, 0) sets selected = 1 and leaves
     * the timestamp as it was. Every row with that model_id is updated.
     */
    public void updateSelection(String modelId, boolean selected, long timestamp) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_SELECTED, selected ? 1 : 0);
        if (selected && timestamp > 0) {
            contentValues.put(COLUMN_TIMESTAMP, timestamp);
        }
        update2(contentValues, MODEL_ID + " = ?", new String[]{modelId});
    }

    /**
     * Passes only id, selected and timestamp from the Auto; a null auto throws.
     */
    public void updateAutoSelection(Auto auto) {
        updateSelection(auto.id, auto.selected, auto.timestamp);
    }

    /**
     * A null or empty array calls delete2 with a null selection; otherwise each id becomes one
     * model_id = ? delete, and all of them go in one batch.
     */
    public void deleteByIds(String... ids) {
        if (ids == null || ids.length == 0) {
            delete2(null, null);
        } else {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            for (String serial_id : ids) {
                operationList.add(ContentProviderOperation.newDelete(getContentUri()).withSelection(
                        MODEL_ID + " = ?", new String[]{serial_id}).build());
            }
            applyBatch2(operationList);
        }
    }

    /**
     * _id and extra are not written. The boolean is stored as 1 or 0 because getSelectedModelIds
     * and fromCursor both test for 1.
     */
    private ContentValues toContentValues(Auto auto) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MODEL_ID, auto.id);
        contentValues.put(MODEL_NAME, auto.name);
        contentValues.put(MODEL_YEAR, auto.year);
        contentValues.put(TRANSMISSION_TYPE, auto.transmission);
        contentValues.put(GUIDE_PRICE, auto.guidePrice);
        contentValues.put(COLUMN_SELECTED, auto.selected ? 1 : 0);
        contentValues.put(COLUMN_TIMESTAMP, auto.timestamp);
        return contentValues;
    }

    /**
     * The cursor must contain every column read here, as projection does. selected is true only
     * when the stored integer equals 1.
     */
    public Auto fromCursor(Cursor cursor) {
        Auto auto = new Auto();
        auto.id = cursor.getString(cursor.getColumnIndex(MODEL_ID));
        auto.name = cursor.getString(cursor.getColumnIndex(MODEL_NAME));
        auto.year = cursor.getString(cursor.getColumnIndex(MODEL_YEAR));
        auto.transmission = cursor.getString(cursor.getColumnIndex(TRANSMISSION_TYPE));
        auto.guidePrice = cursor.getString(cursor.getColumnIndex(GUIDE_PRICE));
        auto.selected = cursor.getInt(cursor.getColumnIndex(COLUMN_SELECTED)) == 1;
        auto.timestamp = cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP));
        return auto;
    }

    /**
     * AutoDatabaseHelper builds the table from the COLUMN_ aliases below, which hold the same
     * strings as the bare names used in queries.
     */
    public static final String TABLE_NAME = "auto_model";
    public static final String _ID = BaseColumns._ID;
    public static final String MODEL_ID = "model_id";
    public static final String MODEL_NAME = "model_name";
    public static final String MODEL_YEAR = "model_year";
    public static final String TRANSMISSION_TYPE = "transmission_type";
    public static final String GUIDE_PRICE = "guide_price";
    public static final String COLUMN_SELECTED = "selected";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_EXTRA = "extra";

    public static final String COLUMN_MODEL_ID = MODEL_ID;
    public static final String COLUMN_MODEL_NAME = MODEL_NAME;
    public static final String COLUMN_MODEL_YEAR = MODEL_YEAR;
    public static final String COLUMN_TRANSMISSION_TYPE = TRANSMISSION_TYPE;
    public static final String COLUMN_GUIDE_PRICE = GUIDE_PRICE;


    /**
     * Every column fromCursor reads, plus extra.
     */
    public static final String[] projection = new String[] {
            MODEL_ID,
            MODEL_NAME,
            MODEL_YEAR,
            TRANSMISSION_TYPE,
            GUIDE_PRICE,
            COLUMN_SELECTED,
            COLUMN_TIMESTAMP,
            COLUMN_EXTRA
    };
}
