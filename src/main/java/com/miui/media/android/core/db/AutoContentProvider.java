/*
 * Serves four SQLite tables through one content provider. A UriMatcher maps each table URI to an
 * index into TABLES, and that index names the table that query, insert, update and delete pass
 * their arguments to through AutoDatabaseHelper. Writes that change rows notify observers of the
 * table URI. Cursors from query are registered on that same URI, so they learn of those changes.
 * applyBatch wraps the framework's per-operation dispatch in one database transaction.
 */
package com.miui.media.android.core.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.db.provider.ArticleRecommendDao;
import com.miui.media.android.core.db.provider.AutoModelDao;
import com.miui.media.android.core.db.provider.AutoSerialDao;

import java.util.ArrayList;

/**
 * The app's tables in miauto.db, one URI per table; selections and their arguments are passed to
 * SQLite as given, so values travel as parameters.
 */
public class AutoContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.xiaomi.auto.android.db.AutoContentProvider";

    public static final Uri ARTICLE_URI = Uri.parse("content://" + AUTHORITY + "/" + ArticleDao.TABLE_NAME);
    public static final Uri ARTICLE_RECOMMEND_URI = Uri.parse("content://" + AUTHORITY + "/" + ArticleRecommendDao.TABLE_NAME);
    public static final Uri AUTO_MODEL_URI = Uri.parse("content://" + AUTHORITY + "/" + AutoModelDao.TABLE_NAME);
    public static final Uri AUTO_SERIAL_URI = Uri.parse("content://" + AUTHORITY + "/" + AutoSerialDao.TABLE_NAME);

    /**
     * Each table's match code is its index in this array, set by the static block below. For
     * example, ARTICLE_URI matches code 0, and tableOf returns TABLES[0], which is
     * ArticleDao.TABLE_NAME.
     */
    private static final String[] TABLES = {ArticleDao.TABLE_NAME, ArticleRecommendDao.TABLE_NAME,
            AutoModelDao.TABLE_NAME, AutoSerialDao.TABLE_NAME};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only the bare table path is registered. A URI with an id appended, such as the one
        // insert returns, gets NO_MATCH.
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    private AutoDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new AutoDatabaseHelper(getContext());
        return true;
    }

    private static String tableOf(Uri uri) {
        int match = MATCHER.match(uri);
        // Every public method goes through here first, so a URI outside the four table paths
        // throws before any database call.
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return TABLES[match];
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(tableOf(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
        // Registering the URI lets this cursor's observers hear the notifyChange calls that the
        // write methods make on that same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // This is always a dir type, since only whole-table URIs match. For ARTICLE_URI it is the
        // vnd prefix, then the authority, a dot and ArticleDao.TABLE_NAME.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(tableOf(uri), null, values);
        // SQLiteDatabase.insert returns -1 when the row can't be inserted. In that case no
        // notification is sent and null is returned.
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
        // Observers are notified only when at least one row was deleted; the same rule holds in
        // update.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * All operations run in one transaction: either all are applied or none.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        // super.applyBatch runs each operation through this provider's insert, update and delete.
        // If any of them throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back.
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }
}
