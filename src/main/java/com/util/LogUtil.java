/*
 * Writes an error log line with the exception's text and its stack trace.
 */
package com.util;

import android.util.Log;

public class LogUtil 
{
	/**
	 * Logs e with its stack trace under tag, msg in front.
	 */
	public static void errorLogInfo(String msg, String tag, Exception e)
	{
		Log.e(tag, msg + " " + e, e);
	}
}
