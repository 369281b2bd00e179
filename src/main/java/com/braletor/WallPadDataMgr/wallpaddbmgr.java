/*
 * Opens the app's one database file in private storage and keeps the handle in a protected field
 * that subclasses query directly. A failed open is only logged and leaves the handle null, so
 * every method must check it first.
 */
package com.braletor.WallPadDataMgr;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.util.LogUtil;

/**
 * Base of the data managers: every subclass works on the app's one database file, so rows written
 * through one instance are read by any later one.
 */
public class wallpaddbmgr 
{
	private final static String TAG = "wallpaddbmgr";
	private final static String DB_NAME = "WallpadData.db";
	
	// Stays null when the database could not be opened; callers check it.
	protected SQLiteDatabase wdb = null;
	
	public wallpaddbmgr(Context ctx) 
	{
		try
		{
			wdb = ctx.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		}
		catch (RuntimeException re) {
			Log.e(TAG, "[wallpaddbmgr] open Error !!!");
			LogUtil.errorLogInfo("", TAG, re);
		}
	}
	
	public boolean CheckTableExist(String TableName)
	{
		if(wdb == null)
			return false;
		
		// The table name is bound as a parameter rather than pasted into the SQL. The cursor is
		// closed before the method returns, whatever the count.
		Cursor cursor = wdb.rawQuery("select name from sqlite_master where type='table' and name=?;", new String[] { TableName });
		boolean bRet = cursor.getCount() > 0;
		cursor.close();
		return bRet;
	}
}
