/*
 * Keeps a capped log of door and device access events in a SQLite table named AccessDB, reached
 * through the wdb handle inherited from wallpaddbmgr. The constructor creates the table when it is
 * missing and then makes sure a Nickname column exists, so the inserts and GetData can rely on it.
 * Insert validates the kind against KIND, trims rows once the count reaches MAX_COUNT, and stores
 * the local time as a colon-separated string. GetData parses that string back into a Calendar and
 * refills the shared SyncData list. Caught errors are logged and turned into negative return
 * codes, false or null.
 */
package com.braletor.WallPadDataMgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WallpadAccessData extends wallpaddbmgr 
{
	private final static String TAG = "WallpadAccessData";
	/**
	 * Row cap used by both Insert overloads: once getCount reaches it, rows are deleted before the
	 * new one is added. It is per instance, not static, and setMaxCount only accepts values from
	 * 10 to 1000.
	 */
	private int MAX_COUNT = 100;
	
	/**
	 * Holds the strings stored in the Kind column. RangeCheck and getName each list every constant
	 * separately, so a new kind must be added to both or Insert will reject it and getName will
	 * return the fallback label.
	 */
	public final static class KIND
	{
		public final static String WPAD_CALL = "WPAD_CALL";						//월패드
		public final static String WPAD_CTRL = "WPAD_CTRL";						//월패드
		public final static String SMART_KEY = "SMART_KEY";						//스마트키
		public final static String FACE_ID = "FACE_ID";							//얼굴인식

		public final static String REMOCON = "REMOCON";							//무선리모콘
		public final static String KITCHEN_TV = "KITCHEN_TV";					//주방TV
		public final static String BATHROOM_PHONE = "BATHROOM_PHONE"; 			//욕실폰
		public final static String SUB_DEVICE = "SUB_DEVICE"; 					//서브디바이스

		public final static String SMART_KEY_DETECTION = "SMART_KEY_DETECTION"; //스마트키감지
		public final static String FACE_ID_DETECTION = "FACE_ID_DETECTION";		//얼굴인식감지
		public final static String FPDLOCK_PWDCARD_5OVER = "FPDLOCK_PWDCARD_5OVER";
		public final static String FPDLOCK_FP_10OVER = "FPDLOCK_FP_10OVER";
		public final static String PASSWORD = "PASSWORD";						//비밀번호 출입
		public final static String CARDKEY = "CARDKEY";							//카드키 출입
		public final static String FINGER_PRINT = "FINGER_PRINT";				//지문인식
		public final static String IN_OPEN = "IN_OPEN";							//문열림출입
		public final static String DOORWAIT = "DOORWAIT";						//문열림 대기모드 출입
		
		public final static String mpasswd = "mpasswd";							//로비폰 [마스터 비밀번호]
		public final static String passwd = "passwd";							//로비폰 [세대 비밀번호]
		public final static String adminpw = "adminpw";							//로비폰 [관리자 출입 비밀번호]
		
		public final static String mcard = "mcard";								//로비폰 [마스터 카드]
		public final static String dcard = "dcard";								//로비폰 [동 마스터 카드]
		public final static String card = "card";								//로비폰 [세대 카드]
		public final static String onepass = "onepass";							//로비폰 [원패스]
		
		public final static String mcard_extra = "mcard_extra";					//로비폰 [타단지 마스터 카드]
		public final static String dcard_extra = "dcard_extra";					//로비폰 [타단지 동 마스터 카드]
		public final static String card_extra = "card_extra";					//로비폰 [타단지 세대 카드]
		public final static String call = "call";								//로비폰 [통화 후 문열림]
		public final static String callguard = "callguard";						//로비폰 [경비실]
		
		public final static String face_key = "face_key";						//로비폰 [안면 인식]

		
		/**
		 * Matches with case-sensitive String.equals against each constant, so "call" passes but
		 * "CALL" does not. A null argument throws NullPointerException, which is why Insert checks
		 * Kind for null before calling this.
		 */
		public static boolean RangeCheck(String CheckStr)
		{
			if(CheckStr.equals(WPAD_CALL))					return true;
			if(CheckStr.equals(WPAD_CTRL))					return true;
			if(CheckStr.equals(SMART_KEY))					return true;
			if(CheckStr.equals(FACE_ID))					return true;
			if(CheckStr.equals(REMOCON))					return true;
			if(CheckStr.equals(KITCHEN_TV))					return true;
			if(CheckStr.equals(BATHROOM_PHONE))				return true;
			if(CheckStr.equals(SUB_DEVICE))					return true;
			if(CheckStr.equals(SMART_KEY_DETECTION))		return true;
			if(CheckStr.equals(FACE_ID_DETECTION))			return true;
			if(CheckStr.equals(FPDLOCK_PWDCARD_5OVER))		return true;
			if(CheckStr.equals(FPDLOCK_FP_10OVER))			return true;
			if(CheckStr.equals(PASSWORD))					return true;
			if(CheckStr.equals(CARDKEY))					return true;
			if(CheckStr.equals(FINGER_PRINT))				return true;
			if(CheckStr.equals(IN_OPEN))					return true;
			if(CheckStr.equals(DOORWAIT))					return true;
			
			if(CheckStr.equals(mpasswd))					return true;
			if(CheckStr.equals(passwd))						return true;
			if(CheckStr.equals(adminpw))					return true;
			
			if(CheckStr.equals(mcard))						return true;
			if(CheckStr.equals(dcard))						return true;
			if(CheckStr.equals(card))						return true;
			if(CheckStr.equals(onepass))					return true;
			
			if(CheckStr.equals(mcard_extra))				return true;
			if(CheckStr.equals(dcard_extra))				return true;
			if(CheckStr.equals(card_extra))					return true;
			if(CheckStr.equals(call))						return true;
			if(CheckStr.equals(callguard))					return true;
			
			if(CheckStr.equals(face_key))					return true;
			
			
			return false;
		}
		
		/**
		 * Maps a kind to its Korean display label by the same equality chain as RangeCheck. An
		 * unknown kind gets a fixed fallback label rather than null, while a null argument throws
		 * NullPointerException.
		 */
		public static String getName(String CheckStr)
		{
			if(CheckStr.equals(WPAD_CALL))					return "월패드 [통화]";
			if(CheckStr.equals(WPAD_CTRL))					return "월패드 [제어]";
			if(CheckStr.equals(SMART_KEY))					return "스마트키";
			if(CheckStr.equals(FACE_ID))					return "얼굴인식";
			if(CheckStr.equals(REMOCON))					return "무선리모콘";
			if(CheckStr.equals(KITCHEN_TV))					return "주방TV";
			if(CheckStr.equals(BATHROOM_PHONE))				return "욕실폰";
			if(CheckStr.equals(SUB_DEVICE))					return "서브기기";
			if(CheckStr.equals(SMART_KEY_DETECTION))		return "스마트키감지";
			if(CheckStr.equals(FACE_ID_DETECTION))			return "얼굴인식감지";
			if(CheckStr.equals(FPDLOCK_PWDCARD_5OVER))		return "비밀번호/카드 5회초과";
			if(CheckStr.equals(FPDLOCK_FP_10OVER))			return "지문인식 10회초과";
			if(CheckStr.equals(PASSWORD))					return "비밀번호 출입";
			if(CheckStr.equals(CARDKEY))					return "카드키 출입";
			if(CheckStr.equals(FINGER_PRINT))				return "지문인식 출입";
			if(CheckStr.equals(IN_OPEN))					return "내부 문열림 출입";
			if(CheckStr.equals(DOORWAIT))					return "문열림 대기모드 출입";
			
			if(CheckStr.equals(mpasswd))					return "로비폰 [마스터 비밀번호]";
			if(CheckStr.equals(passwd))						return "로비폰 [세대 비밀번호]";
			if(CheckStr.equals(adminpw))					return "로비폰 [관리자 출입 비밀번호]";
			
			if(CheckStr.equals(mcard))						return "로비폰 [마스터 카드]";
			if(CheckStr.equals(dcard))						return "로비폰 [동 마스터 카드]";
			if(CheckStr.equals(card))						return "로비폰 [세대 카드]";
			if(CheckStr.equals(onepass))					return "로비폰 [원패스]";
			   
			if(CheckStr.equals(mcard_extra))				return "로비폰 [타단지 마스터 카드]";
			if(CheckStr.equals(dcard_extra))				return "로비폰 [타단지 동 마스터 카드]";
			if(CheckStr.equals(card_extra))					return "로비폰 [타단지 세대 카드]";
			if(CheckStr.equals(call))						return "로비폰 [통화 후 문열림]";
			if(CheckStr.equals(callguard))					return "로비폰 [경비실]";
			
			if(CheckStr.equals(face_key))					return "로비폰 [안면 인식]";
			
			return "정의되지않음";
		}
	}
	
	
	/**
	 * One AccessDB row as built by GetData. A seqnum of -1 or a null field means the value was
	 * never filled from the database.
	 */
	public static class AccessDataClass
	{
		public int seqnum			= -1;
		public String Kind			= null;
		public Calendar Date		= null;
		public String SerialNumber 	= null;
		public String Nickname		= null;
		
		/**
		 * Requires Date to be non-null. GetData leaves Date null when the stored date string has
		 * fewer than six parts, and such an entry throws NullPointerException here.
		 */
		public String ToDebugString(int index)
		{
			String retStr = "==========================\r\n";
			retStr += "index  -  " + index + "\r\n";
			retStr += "==========================\r\n";
			retStr += "seqnum       : " + seqnum + "\r\n";
			retStr += "Kind         : " + Kind + "\r\n";
			// Adds 1 because Calendar.MONTH is zero-based. Minutes and seconds are not
			// zero-padded, so five past nine and three seconds prints as 9:5:3.
			retStr += "Date         : " + Date.get(Calendar.YEAR) + "-" + (Date.get(Calendar.MONTH)+1) + "-" + Date.get(Calendar.DATE) +
					"  " + Date.get(Calendar.HOUR_OF_DAY) + ":" + Date.get(Calendar.MINUTE) + ":" + Date.get(Calendar.SECOND) + "\r\n";
			retStr += "SerialNumber : " + SerialNumber + "\r\n";
			retStr += "Nickname     : " + Nickname + "\r\n";
			retStr += "==========================\r\n\r\n";
			return retStr;
		}
	}

	
	/**
	 * Reused by every GetData call, which clears and refills this same list and returns it. A
	 * caller holding an earlier result therefore sees its contents replaced by the next call.
	 */
	public List<AccessDataClass> SyncData = new ArrayList<AccessDataClass>();
	
	public WallpadAccessData(Context ctx) 
	{
		super(ctx);
		// The table is only created when CheckTableExist returns false. checkNickNameColumn runs
		// afterwards in both cases, so a table created earlier without Nickname is also upgraded.
		if( CheckTableExist("AccessDB") == false)
		{
			try
			{
				Log.i(TAG, "[Create] CreateAccessDB");
				if(wdb != null){
					// Created without Nickname; checkNickNameColumn below adds that column.
					wdb.execSQL("create table AccessDB (seqnum INTEGER PRIMARY KEY AUTOINCREMENT, Kind text, Date text, SerialNumber text);");		
				}
			}
			catch (RuntimeException re) {
				LogUtil.errorLogInfo("", TAG, re);
			} catch(Exception e){
				Log.e(TAG, "[Create] Exception Error !!!");
				LogUtil.errorLogInfo("", TAG, e);
			}
		}
		checkNickNameColumn();
	}
	
	/*
	 * check Nickname column in AccessDB
	 **/
	public boolean checkNickNameColumn()
	{
		try
		{
			if(wdb != null){
				// Inspects the stored schema text in sqlite_master rather than the columns
				// themselves. LIKE '%Nickname%' is a substring match, and SQLite's LIKE ignores
				// ASCII case, so any schema text containing that word counts as present.
				Cursor cursor1 = wdb.rawQuery("SELECT sql FROM sqlite_master WHERE name='AccessDB' AND sql LIKE '%Nickname%'", null);
				int ret1 = cursor1.getCount();
				cursor1.close();
				
				Log.i(TAG, "[checkNickNameColumn] ret1 [" + ret1 + "]");
				if(0 < ret1)
				{
					Log.i(TAG, "[checkNickNameColumn] Exist Nickname column!!");
					return true;
				}
				else
				{
					Log.w(TAG, "[checkNickNameColumn] Not exist Nickname column!! Add Nickname column!!");
					// Adds a column with no declared type. Existing rows get NULL in it, which
					// GetData maps to the SerialNumber. The ALTER also updates the schema text in
					// sqlite_master, so the next check finds the column and skips this branch.
					wdb.execSQL("ALTER TABLE AccessDB ADD COLUMN Nickname");
					Log.i(TAG, "[checkNickNameColumn] Added Nickname column!!");
					return true;
				}
			}
			else{
				Log.w(TAG, "[checkNickNameColumn] wdb is null!!");
				return false;
			}
		}
		catch (RuntimeException re) {
			Log.e(TAG, "[RuntimeException] checkNickNameColumn()");
			LogUtil.errorLogInfo("", TAG, re);
	    	return false; 
	    } catch (Exception e) {
	    	Log.e(TAG, "[Exception] checkNickNameColumn()");
	    	LogUtil.errorLogInfo("", TAG, e);
	    	return false;
	    }
	}
	
	/*
	 * raw query
	 **/
	public Cursor doRawQuery(String query)
	{
		try
		{
			Log.i(TAG, "[doRawQuery] query [" + query + "]");
			return wdb.rawQuery(query, null);
		}
		catch (RuntimeException re) {
			Log.e(TAG, "[RuntimeException] doRawQuery(String query)");
			LogUtil.errorLogInfo("", TAG, re);
	    	return null; 
	    } catch (Exception e) {
	    	Log.e(TAG, "[Exception] doRawQuery(String query)");
	    	LogUtil.errorLogInfo("", TAG, e);
	    	return null;
	    }
	}
	
	/**
	 * Returns 0 on success and a negative code otherwise: -1 for a null kind, -2 for a kind not in
	 * KIND, -3 or -4 for SMART_KEY or FACE_ID without sn, -5 when the count cannot be read, and
	 * -10 when SQLiteDatabase.insert reports failure by returning -1.
	 */
	public int Insert(String Kind, String sn)
	{
		if(Kind == null)
		{
			Log.w(TAG, "[Insert] Param - Kind is null !!!");
			return -1;
		}
		if(KIND.RangeCheck(Kind) == false)
		{
			Log.w(TAG, "[Insert] Param - Kind RangeCheck Error (" + Kind + ")");
			return -2;
		}
		if(Kind.equals(KIND.SMART_KEY) && sn == null)
		{
			Log.w(TAG, "[Insert] Param - sn is null !!!");
			return -3;
		}
		if(Kind.equals(KIND.FACE_ID) && sn == null)
		{
			Log.w(TAG, "[Insert] Param - faceId is null !!!");
			return -4;
		}
		
		int Count = getCount();
		if(Count < 0)
		{
			Log.w(TAG, "[Insert] getCount() Error !!! (Count:" + Count + ")");
			return -5;
		}
		if(Count >= MAX_COUNT)
		{
			// Deletes enough rows that the table holds MAX_COUNT - 1 before the insert, and so
			// MAX_COUNT after it. For example, with MAX_COUNT 100 and 100 rows, one row is
			// removed. After setMaxCount(10) with 100 rows, 91 are removed, leaving 9, and the
			// insert brings the total back to 10.
			int DelCount = Count - (MAX_COUNT - 1);
			for(int i=0; i<DelCount; i++)
			{
				// Each call re-counts the rows and removes whatever seqnum is at cursor position 0
				// of an unordered select. Failures here are only logged, and the insert still goes
				// ahead.
				int ret = Delete(0);
				if(ret < 0)
				{
					Log.w(TAG, "[Insert] Delete() Error !!! (ret:" + ret + ")");
				}
			}
		}
		
		ContentValues values = new ContentValues();
		values.put("Kind", Kind);
		Calendar cal = new GregorianCalendar();
		// Produces year:month:day:hour:minute:second with no zero padding. The month is stored
		// 1-based and GetData subtracts 1 again. Because the value is stored as text, sorting the
		// Date column as a string does not give chronological order.
		String DateStr = cal.get(Calendar.YEAR) + ":" +
						(cal.get(Calendar.MONTH)+1) + ":" +
						cal.get(Calendar.DATE) + ":" +
						cal.get(Calendar.HOUR_OF_DAY) + ":" +
						cal.get(Calendar.MINUTE) + ":" + 
						cal.get(Calendar.SECOND);
			
		values.put("Date", DateStr);
		
		// When sn is null, SerialNumber stays NULL. Only SMART_KEY and FACE_ID reject a null sn
		// above.
		if(sn != null)
			values.put("SerialNumber", sn);
		
		if(wdb != null)
		{
			long ret = wdb.insert("AccessDB", null, values);
			if(ret < 0)
			{
				return -10;
			}
		}
		
		return 0;
	}
	
	/**
	 *	add Nickname
	 **/
	public int Insert(String Kind, String sn, String Nickname)
	{
		if(Kind == null)
		{
			Log.w(TAG, "[Insert] Param - Kind is null !!!");
			return -1;
		}
		if(KIND.RangeCheck(Kind) == false)
		{
			Log.w(TAG, "[Insert] Param - Kind RangeCheck Error (" + Kind + ")");
			return -2;
		}
		if(Kind.equals(KIND.SMART_KEY) && sn == null)
		{
			Log.w(TAG, "[Insert] Param - sn is null !!!");
			return -3;
		}
		if(Kind.equals(KIND.FACE_ID) && sn == null)
		{
			Log.w(TAG, "[Insert] Param - faceId is null !!!");
			return -4;
		}
		
		int Count = getCount();
		if(Count < 0)
		{
			Log.w(TAG, "[Insert] getCount() Error !!! (Count:" + Count + ")");
			return -5;
		}
		if(Count >= MAX_COUNT)
		{
			int DelCount = Count - (MAX_COUNT - 1);
			for(int i=0; i<DelCount; i++)
			{
				int ret = Delete(0);
				if(ret < 0)
				{
					Log.w(TAG, "[Insert] Delete() Error !!! (ret:" + ret + ")");
				}
			}
		}
		
		ContentValues values = new ContentValues();
		values.put("Kind", Kind);
		Calendar cal = new GregorianCalendar();
		String DateStr = cal.get(Calendar.YEAR) + ":" +
						(cal.get(Calendar.MONTH)+1) + ":" +
						cal.get(Calendar.DATE) + ":" +
						cal.get(Calendar.HOUR_OF_DAY) + ":" +
						cal.get(Calendar.MINUTE) + ":" + 
						cal.get(Calendar.SECOND);
			
		values.put("Date", DateStr);
		
		if(sn != null)
			values.put("SerialNumber", sn);
		
		if(Nickname != null)
			values.put("Nickname", Nickname);
		
		if(wdb != null)
		{
			long ret = wdb.insert("AccessDB", null, values);
			if(ret < 0)
			{
				return -10;
			}
		}
		return 0;
	}
	
	/**
	 * The index is a position in the rows returned by select, not a seqnum. Returns 0 on success,
	 * -1 for a negative index, -2 when the count fails, -3 for an empty table, -4 when the index
	 * is at or past the count, -5 or -6 for an unusable cursor row, and -100 on an exception.
	 */
	public int Delete(int index)
	{
		if(index < 0)
		{
			Log.w(TAG, "[Delete] Param - index Out Of Range #1 !!! (index:" + index + ")");
			return -1;
		}
		
		int Count = getCount();
		if(Count < 0)
		{
			Log.w(TAG, "[Delete] getCount() Error !!! (Count:" + Count + ")");
			return -2;
		}
		
		if(Count == 0)
		{
			Log.w(TAG, "[Delete] Count is Zero !!!");
			return -3;
		}
		
		if(index >= Count)
		{
			Log.w(TAG, "[Delete] Param - index Out Of Range #2 !!! (index:" + index + ", Count:" + Count + ")");
			return -4;
		}
		
		if(wdb != null)
		{
			// Runs a second query to map the position to its seqnum, then deletes by that primary
			// key. The cursor is closed on every path out of the try.
			Cursor cursor  = wdb.rawQuery("select seqnum from AccessDB;",null);
			int seqnum = 0;
			try{
				boolean bRet = cursor.moveToPosition(index);
				if(bRet == false)
				{
					cursor.close();
					Log.w(TAG, "[Delete] moveToPosition return false !!!");
					return -5;
				}
				
				seqnum = cursor.getInt(0);
				cursor.close();
				
				// AUTOINCREMENT seqnums start at 1, so a value of 0 or below cannot name a real
				// row.
				if(0 >= seqnum)
				{
					Log.w(TAG, "[Delete] seqnum Out Of Range !!! (seqnum:" + seqnum + ")");
					return -6;
				}
				
			} catch(RuntimeException re){
				LogUtil.errorLogInfo("", TAG, re);
				cursor.close();
				return -100;
			}
			catch(Exception e){
				cursor.close();
				Log.e(TAG, "[Delete] Exception Error !!!");
				LogUtil.errorLogInfo("", TAG, e);
				return -100;
			}
			
			String whereClause = "seqnum = " + seqnum;
			int ret = wdb.delete("AccessDB", whereClause, null);
			if(ret < 0)
			{
				Log.w(TAG, "[Delete] delete Error (ret:" + ret + ")");
				return -10;
			}
		}
		
		return 0;
	}

	/**
	 * Returns -1 when getCount fails, 0 after the delete runs, and -100 on an exception. Deleting
	 * every row does not reset the AUTOINCREMENT counter kept in sqlite_sequence, so new rows keep
	 * numbering after the highest seqnum ever used.
	 */
	public int DeleteAll()
	{
		int Count = getCount();
		if(Count < 0)
		{
			Log.w(TAG, "[DeleteAll] getCount() Error !!! (Count:" + Count + ")");
			return -1;
		}
		
		String sqldata ="delete from AccessDB;";
		
		try
		{
			if(wdb != null)
				wdb.execSQL(sqldata);
			
			return 0;
		} catch(RuntimeException re){
			LogUtil.errorLogInfo("", TAG, re);
			return -100;
		}
		catch(Exception e){
			Log.e(TAG, "[DeleteAll] Exception Error !!!");
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
	}
	
	/**
	 * Reads count(*) as a string and parses it. Returns -999 when parsing fails and -1000 when wdb
	 * is null or no row comes back. Every caller treats any negative result as an error.
	 */
	public int getCount()
	{
		String query ="select count(*) from AccessDB;";
		
		if(wdb != null)
		{
			Cursor cursor = wdb.rawQuery(query, null);
			if( cursor.moveToNext())
			{
				String getdata = cursor.getString(0).trim();
				cursor.close();
				try
				{
					return Integer.parseInt(getdata) ;
				} catch(RuntimeException re){
					LogUtil.errorLogInfo("", TAG, re);
					return -999;
				}
				catch (Exception e)
				{
					return -999;
				}
			}
			cursor.close();
		}
		
		return -1000;
	}
	
	/*
	 * get data from AccessDB, an empty Nickname falls back to the SerialNumber
	 **/
	public List<AccessDataClass> GetData()
	{
		if(wdb != null)
		{
			// Selects Nickname, which the constructor's checkNickNameColumn adds to the table.
			Cursor cursor = wdb.rawQuery("select seqnum, Kind, Date, SerialNumber, Nickname from AccessDB;", null);
			
			try{
			    // Cleared before refilling. On an exception the list is cleared again and null is
			    // returned, so callers must tell null (failure) apart from an empty list (no
			    // rows).
			    SyncData.clear();
				
				AccessDataClass getdata;
				String DateStr = null;
				String Nickname = null;				
				while(cursor.moveToNext())
				{
					getdata = new AccessDataClass();
					getdata.seqnum = cursor.getInt(0);
					getdata.Kind = cursor.getString(1);
					
					DateStr = cursor.getString(2);
					getdata.SerialNumber = cursor.getString(3);
					Nickname = cursor.getString(4);
					if(Nickname == null || Nickname.isEmpty())
					{
						getdata.Nickname = getdata.SerialNumber;
					}
					else
					{
						getdata.Nickname = Nickname;
					}
					
					// Expects the six colon-separated parts written by Insert. For example, the
					// parts [y, "3", "15", "9", "5", "3"] set MONTH to 2, which is March. With
					// fewer parts, Date stays null. A null DateStr or a non-numeric part throws,
					// is caught below, and makes the whole call return null.
					String[] retData = DateStr.split(":");
					if(retData != null && retData.length >= 6)
					{
						// A new GregorianCalendar starts at the current time. The six fields set
						// below overwrite it, but the milliseconds keep the current time's value.
						getdata.Date = new GregorianCalendar();
				    		   
						getdata.Date.set(Calendar.YEAR, 			Integer.parseInt(retData[0]));
						getdata.Date.set(Calendar.MONTH, 			(Integer.parseInt(retData[1])-1));
						getdata.Date.set(Calendar.DATE, 			Integer.parseInt(retData[2]));
						getdata.Date.set(Calendar.HOUR_OF_DAY, 		Integer.parseInt(retData[3]));
						getdata.Date.set(Calendar.MINUTE, 			Integer.parseInt(retData[4]));
						getdata.Date.set(Calendar.SECOND,			Integer.parseInt(retData[5]));
					}

					SyncData.add(getdata);
				}
				cursor.close();
			} catch(RuntimeException re){
				LogUtil.errorLogInfo("", TAG, re);
				cursor.close();
				SyncData.clear();
				return null;
			}
			catch(Exception e){
				cursor.close();
				SyncData.clear();
				Log.e(TAG, "[GetData] Exception Error");
				LogUtil.errorLogInfo("", TAG, e);
				return null;
			}
		}
		
		return SyncData;
	}
	
	/**
	 * A null list and an empty list produce different markers. Null entries are skipped, but the
	 * index passed to ToDebugString still counts them.
	 */
	public String ToDebugData(List<AccessDataClass> data)
	{
		String retstr = "-----------------------------\r\n";
		retstr += "WallpadAccessData\r\n";
		retstr += "-----------------------------\r\n";
		
		if(data == null){
			retstr += "null ...\r\n";
			retstr += "-----------------------------\r\n";
			return retstr;
		}
		else if(data.isEmpty()){
			retstr += "Empty ...\r\n";
			retstr += "-----------------------------\r\n";
			return retstr;
		}
		
		for(int i=0; i<data.size(); i++){
			AccessDataClass getData = data.get(i);
			if(getData != null)
			{
				retstr += getData.ToDebugString(i);
			}
		}
		
		retstr += "-----------------------------\r\n";
		return retstr;
	}
	
	/**
	 * Accepts 10 to 1000 inclusive. Lowering the cap deletes nothing by itself; the extra rows are
	 * only removed on the next Insert.
	 */
	public boolean setMaxCount(int ChangeCount)
	{
		if(ChangeCount < 10 || ChangeCount > 1000)
		{
			Log.w(TAG, "[setMaxCount] Out Of Range Param (ChangeCount:" + ChangeCount + ")");
			return false;
		}
		
		MAX_COUNT = ChangeCount;
		return true;
	}
}
