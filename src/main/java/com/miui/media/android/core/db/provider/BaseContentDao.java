/*
 * Wraps ContentResolver calls on the one content URI each subclass returns from getContentUri,
 * taking the resolver from the application singleton on every call. Query, insert, update and
 * delete pass their arguments straight through, and applyBatch2 sends a list of operations in one
 * call. The class comment requires these calls to run off the UI thread.
 */
package com.miui.media.android.core.db.provider;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.miui.media.android.core.BaseApplication;

import java.util.ArrayList;

/**
 * ContentProvider的操作必须在非UI线程中执行
 */
public abstract class BaseContentDao {

	/**
	 * Package-private, so only classes in this package can subclass it.
	 */
	BaseContentDao() {
	}

	protected abstract Uri getContentUri();

	/**
	 * The caller owns the returned Cursor, which may be null, and must close it.
	 */
	protected final Cursor query2(String[] projection, String selection,
								  String[] selectionArgs, String sortOrder) {

		return BaseApplication.getInstance().getApplicationContext().getContentResolver()
				.query(getContentUri(), projection, selection, selectionArgs, sortOrder);
	}

	protected final Uri insert2(ContentValues values) {

		return BaseApplication.getInstance().getApplicationContext().getContentResolver()
				.insert(getContentUri(), values);
	}

	protected final int update2(ContentValues values, String where,
								String[] selectionArgs) {

		return BaseApplication.getInstance().getApplicationContext().getContentResolver()
				.update(getContentUri(), values, where, selectionArgs);
	}

	protected final int delete2(String where, String[] selectionArgs) {

		return BaseApplication.getInstance().getApplicationContext().getContentResolver()
				.delete(getContentUri(), where, selectionArgs);
	}

	/**
	 * A failed batch is printed and swallowed, so callers get neither a result nor an exception.
	 */
	protected final void applyBatch2(ArrayList<ContentProviderOperation> operations){
		try {
			BaseApplication.getInstance().getContentResolver().applyBatch(
					"com.xiaomi.auto.android.db.AutoContentProvider", operations);
		} catch (RemoteException | OperationApplicationException e) {
			e.printStackTrace();
		}
	}

}
