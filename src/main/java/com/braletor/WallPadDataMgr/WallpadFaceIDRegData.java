/*
 * Keeps a fixed table of 255 face-ID slots in a SQLite database reached through the inherited wdb
 * handle, with operations to register, unregister, look up, rename and list entries. The
 * constructor creates the table once and fills ids 1 to 255 with empty rows; after that rows are
 * never inserted or deleted, only rewritten, and Used marks a slot as taken. Face IDs are stored
 * as two-digit uppercase hex text and dates as colon-separated numbers. GetFaceIDRegData fills the
 * shared SyncData list with the used rows and returns that same list, which isExist and
 * getNickname also empty when their query fails.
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

public class WallpadFaceIDRegData extends wallpaddbmgr {
	private static final String TAG = "WallpadFaceIDRegData";
	/**
	 * Shared result list. GetFaceIDRegData clears and refills it on every call and returns this
	 * same instance, so a list a caller got earlier changes on the next call.
	 */
	public List<FaceIDDataClass> SyncData = new ArrayList<FaceIDDataClass>();
	private final String INIT_HEX = "00000000";
	/**
	 * Six zero fields in the same colon-separated layout that the register methods write, so
	 * GetFaceIDRegData's six-field parse also accepts a reset row.
	 */
	private final String INIT_DATE = "0000:00:00:00:00:00";
	private final int USED_FALSE = 0;
	private final int USED_TRUE = 1;
	/**
	 * Number of slots, and so the highest valid row id; ids run from 1 to MAX_COUNT.
	 */
	private final int MAX_COUNT = 255;
	/**
	 * One used row as read by GetFaceIDRegData; either calendar stays null when its stored date
	 * has fewer than six fields.
	 */
	public static class FaceIDDataClass {
		public int id = -1;
		public String FaceID = null;	
		public Calendar RegDateCal = null;
		public Calendar LastUseDateCal = null;
		public String Nickname = null;
		/**
		 * Reads both calendars, so it needs RegDateCal and LastUseDateCal to be set.
		 */
		public String ToDebugString() {
			String retStr = "==========================\r\n";
			retStr       += "id  -  "+this.id+"\r\n";
			retStr       += "==========================\r\n";
			retStr       += "FaceID         : "+FaceID+"\r\n";
	
			// MONTH is zero-based in Calendar, hence the +1 for a human-readable month.
			retStr       += "RegDateCal     : "+RegDateCal.get(Calendar.YEAR)+"-" 
													+(RegDateCal.get(Calendar.MONTH)+1)+"-"
													+RegDateCal.get(Calendar.DAY_OF_MONTH)+"  "
													+RegDateCal.get(Calendar.HOUR_OF_DAY)+":"
													+RegDateCal.get(Calendar.MINUTE)+":"
													+RegDateCal.get(Calendar.SECOND)+"\r\n";
			retStr       += "LastUseDateCal : "+LastUseDateCal.get(Calendar.YEAR)+"-" 
													+(LastUseDateCal.get(Calendar.MONTH)+1)+"-"
													+LastUseDateCal.get(Calendar.DAY_OF_MONTH)+"  "
													+LastUseDateCal.get(Calendar.HOUR_OF_DAY)+":"
													+LastUseDateCal.get(Calendar.MINUTE)+":"
													+LastUseDateCal.get(Calendar.SECOND)+"\r\n";
			retStr       += "Nickname       : "+Nickname+"\r\n";
			retStr       += "==========================\r\n\r\n";
			return retStr;
		}	
	}
	public WallpadFaceIDRegData(Context ctx) {
		super(ctx);
		// Runs only when the table is missing, so the 255 empty rows are created once per database
		// and existing registrations survive later constructions.
		if(CheckTableExist("FaceIDRegDB") == false) {
			boolean bRet = false;
			try {
				Log.i(TAG, "[Create] CreateFaceIDRegDB");
				if(wdb != null) {
					wdb.execSQL("create table FaceIDRegDB (id INTEGER unique, Used INTEGER, FaceID text, RegDate text, LastUseDate text, Nickname text);");
				}
				// InitInsert is called even when wdb is null; it then inserts nothing and still
				// returns true.
				bRet = InitInsert();
				Log.i(TAG, "[Create] InitInsert = "+bRet);
			} catch (RuntimeException re) {
				LogUtil.errorLogInfo("", TAG, re);
			} catch (Exception e) {
				Log.e(TAG, "[Create] Exception Error !!!");
				LogUtil.errorLogInfo("", TAG, e);
			}
		}
	}
	
	/**
	 * Inserts ids 1 to MAX_COUNT as unused rows and stops with false at the first insert that
	 * returns a negative row id, leaving the rows inserted so far in place.
	 */
	private boolean InitInsert() {
		ContentValues values;
		int i = 0;
		long ret = 0;
		for(i=0; i<MAX_COUNT; i++) {
			values = GetInitValues(i+1);
			if(wdb != null) {
				ret = wdb.insert("FaceIDRegDB", null, values);
				if(ret < 0) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Same as InitInsert except that ids 1 to 10 get the sample rows from TestGetInitValues.
	 */
	private boolean TestInitInsert() {
		Log.v("dev_tester", "TestInitInsert()");
		ContentValues values;
		int i = 0;
		long ret = 0;
		for(i=0; i<MAX_COUNT; i++) {
			if(i<10) {
				values = TestGetInitValues(i+1);
			}
			else
				values = GetInitValues(i+1);

			if(wdb != null) {
				ret = wdb.insert("FaceIDRegDB", null, values);
				if(ret < 0) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Values for an empty slot; UnRegister reuses them to reset a row, so a reset row looks
	 * exactly like a freshly created one.
	 */
	private ContentValues GetInitValues(int id) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("Used", USED_FALSE);
		values.put("FaceID", "00");
		values.put("RegDate", INIT_DATE);
		values.put("LastUseDate", INIT_DATE);
		values.put("Nickname", "");
		return values;
	}

	/**
	 * Sample row: ids 8 and 9 are left unused, every other id is used with FaceID equal to the id
	 * in hex (id 10 gives "0A"), and only ids 3 and 4 get a nickname.
	 */
	private ContentValues TestGetInitValues(int id) {
		ContentValues values = new ContentValues();
		values.put("id", id);

		if((id == 8) || (id == 9)) values.put("Used", USED_FALSE);
		else values.put("Used", USED_TRUE);

		values.put("FaceID", String.format("%02X",id));
		values.put("RegDate", String.format("2022:06:16:11:30:%d",id));
		values.put("LastUseDate", String.format("2022:06:16:12:30:%d",id));
		String nick = "";
		if(id == 3) nick = "슈퍼맨";
		else if(id == 4) nick = "울트라맨";
		values.put("Nickname", nick);
		return values;
	}

	// 삭제된 id(비어있는 id) 검색
	// return : 비어있는 id,  실패시 -1, 에러시 -100
	public int GetEmptyId() {
		int id = -1;
		int Used = USED_FALSE;
		
		// No ORDER BY, so "first empty" means the first unused row in the order SQLite returns
		// them.
		Cursor cursor = wdb.rawQuery("select id, Used from FaceIDRegDB;", null);
		try {
			while (cursor.moveToNext()) {
				Used = cursor.getInt(1);
				if(Used == USED_FALSE) {
					id = cursor.getInt(0);
					cursor.close();
					return id;
				}
			}
			cursor.close();
			// Every row is used, so there is no free slot.
			return -1;
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
			cursor.close();
			return -100;
		} catch (Exception e) {
			cursor.close();
			Log.e(TAG, "[GetEmptyId] Exception Error !!!");
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		
	}
	
	// FaceID 등록
	// return 0: 성공,  -1: Param - id,  -2: Param - FaceID,  -10: Update err,
	public int Register(byte id, byte FaceID) {
		// Masking with 0xff reads the signed byte as 0 to 255, so a byte of -1 counts as 255 and 0
		// is rejected.
		if(((id&0xff) < 1) || ((id&0xff) > MAX_COUNT)) {
			Log.w(TAG, "[Update] Param - id  Out Of Range !!! (id:"+id+")");
			return -1;
		}
		if(((FaceID&0xff) < 1) || ((FaceID&0xff) > 255)) {
			Log.w(TAG, "[Update] Param - FaceID  Out Of Range !!! (FaceID:"+FaceID+")");
			return -2;
		}
		
		int ret = 0;
		// If the FaceID already sits in another slot, that slot is reset first so the FaceID ends
		// up in only the requested row; isExist returns -10 for an out-of-range FaceID and -1 when
		// not found, and both skip this step.
		int ExistId = isExist(FaceID);
		if(ExistId > 0) {
			Log.w(TAG, "[Update] isExist - Find !!! (ExistId:"+ExistId+", FaceID:"+String.format("%02X", FaceID)+")");

			ret = UnRegister((byte)ExistId);
			Log.w(TAG, "[Update] isExist - Find !!! UnRegister - ret:"+ret);
		}
		
		// The target row is overwritten whether or not it already holds another FaceID.
		String whereClause = "id = " + (id&0xff);
		ContentValues values = new ContentValues();
		values.put("Used", USED_TRUE);
		// %02X on a Byte prints its unsigned value as two hex digits, so 10 gives "0A" and -1
		// gives "FF".
		values.put("FaceID", String.format("%02X", FaceID));
		Calendar cal = new GregorianCalendar();
		// Fields are not zero-padded, so a month with Calendar index 2 is written as 3 in a single
		// digit; GetFaceIDRegData splits on ':' and parses each field, so the width does not
		// matter.
		String DateStr =        cal.get(Calendar.YEAR)+
								":"+(cal.get(Calendar.MONTH)+1)+
								":"+cal.get(Calendar.DAY_OF_MONTH)+
								":"+cal.get(Calendar.HOUR_OF_DAY)+
								":"+cal.get(Calendar.MINUTE)+
								":"+cal.get(Calendar.SECOND);
		values.put("RegDate", DateStr);
		values.put("LastUseDate", DateStr);
		values.put("Nickname", "");
		
		ret = wdb.update("FaceIDRegDB", values, whereClause, null);
		if(ret < 0) {
			return -10;
		}
		return 0;
	}

	// FaceID 복수개 등록 (이미 등록된 FaceID는 건너뛰고, 나머지는 비어있는 id에 등록)
	// return 0: 성공,  -1: Param - total,  -2: Param - FaceID,  -10: Update err,
	public int RegisterAll(byte total, ArrayList<Byte> FaceID) {
		if(((total&0xff) < 1) || ((total&0xff) > 255)) {
			Log.w(TAG, "[Update] Param - id  Out Of Range !!! (total:"+total+")");
			return -1;
		}
		// FaceID must hold at least total entries, because total is read as 1 to 255 and entries
		// up to that count are fetched.
		for(int i=0; i< (total&0xff); i++ ) {
			byte faceId = FaceID.get(i);
			if(((faceId&0xff) < 0) || ((faceId&0xff) > 255)) {
				Log.w(TAG, "[Update] Param - FaceID  Out Of Range !!! (FaceID:"+faceId+")");
				return -2;
			}

			// A FaceID of 0 is skipped instead of being treated as an error.
			if( (faceId&0xff) != 0 ) {
				int ret = 0;
				int ExistId = isExist(faceId);
				// A FaceID that is already registered keeps its current slot and dates; only new
				// ones are written.
				if(ExistId <= 0) {
					// Takes the first free row the query returns. This is evaluated again for each
					// FaceID because the previous update filled a row. With no free row, nothing is
					// updated and -10 is returned.
					int id = GetEmptyId();

					String whereClause = "id = " + id;
					ContentValues values = new ContentValues();
					values.put("Used", USED_TRUE);
					values.put("FaceID", String.format("%02X", faceId));
					Calendar cal = new GregorianCalendar();
					String DateStr = cal.get(Calendar.YEAR) +
							":" + (cal.get(Calendar.MONTH) + 1) +
							":" + cal.get(Calendar.DAY_OF_MONTH) +
							":" + cal.get(Calendar.HOUR_OF_DAY) +
							":" + cal.get(Calendar.MINUTE) +
							":" + cal.get(Calendar.SECOND);
					values.put("RegDate", DateStr);
					values.put("LastUseDate", DateStr);
					values.put("Nickname", "");

					ret = wdb.update("FaceIDRegDB", values, whereClause, null);
					if (ret < 1) {
						return -10;
					}
				}
			}
		}
		return 0;
	}
	
	// id 삭제
	// return 0: 성공,  -1: Param - id,  -10: Update err,
	public int UnRegister(byte id) {
		if(((id&0xff) < 1) || ((id&0xff) > MAX_COUNT)) {
			Log.w(TAG, "[Update] Param - id  Out Of Range !!! (id:"+id+")");
			return -1;
		}
		// Resets the whole row to the empty-slot values, which frees it for GetEmptyId.
		ContentValues values = GetInitValues(id&0xff);
		String whereClause = "id = " + (id&0xff);
		int ret = wdb.update("FaceIDRegDB", values, whereClause, null);
		if(ret < 0) {
			return -10;
		}
		return 0;
	}
	
	// id 전부 삭제
	// return 0: 성공,  -100 - i: i번째 UnRegister 실패
	public int UnRegisterAll() {
		int i = 0;
		int ret = -1;
		// Resets ids 1 to MAX_COUNT in order and stops at the first failure; i is zero-based, so a
		// failure on id 3 (i = 2) returns -102.
		for(i=0; i<MAX_COUNT; i++) {
			ret = UnRegister((byte)(i+1));
			if(ret < 0) {
				return -100+(-i);
			}
		}
		return 0;
	}
	
	// FaceID에 대한 id 찾기
	// return 0 ~ 255 : id,  실패시 -1, 에러시 -100
	public int FindId(byte FaceID) {
		int id = -1;
		int Used = USED_FALSE;
		// Unlike isExist, there is no range check here; a FaceID of 0 is formatted "00", which the
		// methods here only write to unused rows, so it gives -1.
		String IdStr = String.format("%02X", FaceID);
		Cursor cursor = wdb.rawQuery("select id, Used, FaceID from FaceIDRegDB;", null);
		try {
			while (cursor.moveToNext()) {
				Used = cursor.getInt(1);
				if(Used == USED_TRUE) {
					// Matching is on the stored hex text, so it relies on the same %02X format
					// that Register and RegisterAll write.
					if((IdStr != null) && (IdStr.equals(cursor.getString(2)))) {
						id = cursor.getInt(0);
						cursor.close();
						return id;
					}
				}
			}
			cursor.close();
			return -1;
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
			cursor.close();
			return -100;
		} catch (Exception e) {
			cursor.close();
			Log.e(TAG, "[FindId] Exception Error !!!");
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}	
	}
	
	// id의 등록된 경우에,  최종 사용자 시간 업데이트
	// return 0: 성공,  -1: Param - id,  -10: Update err,
	public int UpdateLastUseDate(byte id) {
		// Only the range is checked; the LastUseDate of the row is updated whether or not its Used
		// flag is set.
		if(((id&0xff) < 1) || ((id&0xff) > MAX_COUNT)) {
			Log.w(TAG, "[Update] Param - id  Out Of Range !!! (id:"+id+")");
			return -1;
		}
		String whereClause = "id = " + (id&0xff);
		ContentValues values = new ContentValues();
		Calendar cal = new GregorianCalendar();
		String DateStr =        cal.get(Calendar.YEAR)+
								":"+(cal.get(Calendar.MONTH)+1)+
								":"+cal.get(Calendar.DAY_OF_MONTH)+
								":"+cal.get(Calendar.HOUR_OF_DAY)+
								":"+cal.get(Calendar.MINUTE)+
								":"+cal.get(Calendar.SECOND);
		values.put("LastUseDate", DateStr);
		int ret = wdb.update("FaceIDRegDB", values, whereClause, null);
		if(ret < 0) {
			return -10;
		}
		return 0;
	}

	// FaceID가 이미 존재하는지 체크
	// return 0 ~ 255 : id,  실패시 -1, Param 범위 오류시 -10, 에러시 -100
	public int isExist(byte FaceID) {
		// Rejects FaceID 0; the upper bound cannot fail once the byte is masked to 0 to 255.
		if(((FaceID&0xff) < 1) || ((FaceID&0xff) > 255)) {
			Log.w(TAG, "[isExist] Param - FaceID  Out Of Range !!! (FaceID:"+FaceID+")");
			return -10;
		}
		int Used = USED_FALSE;
		int id = -1;
		String IdStr = null;
		String nIdStr = String.format("%02X", FaceID);
		Cursor cursor = wdb.rawQuery("select id, Used, FaceID from FaceIDRegDB;", null);
		try {
			while (cursor.moveToNext()) {
				Used = cursor.getInt(1);
				if(Used == USED_TRUE) {
					IdStr = cursor.getString(2);
					if((nIdStr != null) && (IdStr != null)) {
						if(nIdStr.equals(IdStr)) {
							id = cursor.getInt(0);
							cursor.close();
							return id;
						}
					}
				}
			}
			
			cursor.close();
			return -1;
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
			cursor.close();
			// Empties the shared SyncData list, so a list returned earlier by GetFaceIDRegData is
			// also emptied.
			SyncData.clear();
			return -100;
		} catch (Exception e) {
			cursor.close();
			SyncData.clear();
			Log.e(TAG, "[isExist] Exception Error");
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		
	}

	// FaceID의 닉네임  가져오기
	// FaceID로 검색 후,  닉네임 return 
	// return                 Error or Not found : null,  other-nickname
	public String getNickname(byte FaceID) {
		if(((FaceID&0xff) < 1) || ((FaceID&0xff) > 255)) {
			Log.w(TAG, "[getNickname] Param - FaceID  Out Of Range !!! (FaceID:"+FaceID+")");
			return null;
		}
		
		int Used = USED_FALSE;
		String IdStr = null;
		String nIdStr = String.format("%02X", FaceID);

		// Scans used rows only, so a FaceID left in an unused row is not found and null is
		// returned.
		Cursor cursor = wdb.rawQuery("select id, Used, FaceID, Nickname from FaceIDRegDB;", null);
		try {
			while (cursor.moveToNext()) {
				Used = cursor.getInt(1);
				if(Used == USED_TRUE) {
					IdStr = cursor.getString(2);
					if((nIdStr != null) && (IdStr != null)) {
						if(nIdStr.equals(IdStr)) {
							String Nickname = cursor.getString(3);
							cursor.close();
							return Nickname;
						}
					}
				}
			}
			cursor.close();
			return null;
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
			cursor.close();
			// Also empties the shared SyncData list, as isExist does on failure.
			SyncData.clear();
			return null;
		} catch (Exception e) {
			cursor.close();
			SyncData.clear();
			Log.e(TAG, "[getNickname] Exception Error");
			LogUtil.errorLogInfo("", TAG, e);
			return null;
		}
	}
	
	// FaceID에 대한 닉네임 수정 (해당 id를 초기화 후 같은 id에 다시 등록한다.)
	// return 0: 성공,  -2: Param - FaceID,  -3: Param - NewNickname, -10: Update err,
	public int SetNickname(byte FaceID, String NewNickname) {
		if(((FaceID&0xff) < 1) || ((FaceID&0xff) > 255)) {
			Log.w(TAG, "[SetNickname] Param - FaceID  Out Of Range !!! (FaceID:"+FaceID+")");
			return -2;
		}
		if(NewNickname == null) {
			Log.w(TAG, "[SetNickname] Param - NewNickname is NULL !!!");
			return -3;
		}
		
		int ret = 0;
		// Reuses the row the FaceID already occupied. RegDate and LastUseDate are reset to now
		// along with the nickname. An unregistered FaceID has no row, so -10 is returned.
		int ExistId = isExist(FaceID);
		if(ExistId > 0) {
			Log.w(TAG, "[SetNickname] isExist - Find !!! (ExistId:"+ExistId+", FaceID:"+String.format("%02X", FaceID)+")");

			// Resetting the row first means the update below writes every column fresh, including
			// both dates.
			ret = UnRegister((byte)ExistId);
			Log.w(TAG, "[SetNickname] isExist - Find !!! UnRegister - ret:"+ret);
		}
		
		String whereClause = "id = " + ExistId;
		ContentValues values = new ContentValues();
		values.put("Used", USED_TRUE);
		values.put("FaceID", String.format("%02X", FaceID));
		Calendar cal = new GregorianCalendar();
		String DateStr =        cal.get(Calendar.YEAR)+
								":"+(cal.get(Calendar.MONTH)+1)+
								":"+cal.get(Calendar.DAY_OF_MONTH)+
								":"+cal.get(Calendar.HOUR_OF_DAY)+
								":"+cal.get(Calendar.MINUTE)+
								":"+cal.get(Calendar.SECOND);
		values.put("RegDate", DateStr);
		values.put("LastUseDate", DateStr);
		values.put("Nickname", NewNickname);
		
		ret = wdb.update("FaceIDRegDB", values, whereClause, null);
		if(ret < 1) {
			return -10;
		}
		return 0;
	}
	
	// FaceID 정보를 리턴
	public List<FaceIDDataClass> GetFaceIDRegData() {
		int Used = USED_FALSE;
		String RegDateStr = null;
		String LastUseDateStr = null;
		// Sorting the two-digit uppercase hex text gives numeric order, because every value has
		// the same width and in ASCII the digits come before A to F: "09" comes before "0A", which
		// comes before "10".
		Cursor cursor = wdb.rawQuery("select id, Used, FaceID, RegDate, LastUseDate, Nickname from FaceIDRegDB ORDER BY FaceID ASC;", null);
		try {
			SyncData.clear();
			while (cursor.moveToNext()) {	
				Used = cursor.getInt(1);
				if(Used == USED_TRUE) {
					FaceIDDataClass getdata = new FaceIDDataClass();
					
					getdata.id = cursor.getInt(0);
					getdata.FaceID = cursor.getString(2);
					RegDateStr = cursor.getString(3);
					LastUseDateStr = cursor.getString(4);
					getdata.Nickname = cursor.getString(5);
					
					// A row whose date field is not a number throws NumberFormatException, which
					// lands in the RuntimeException handler, so the whole call returns null
					// instead of a partial list.
					String[] retData = RegDateStr.split(":");
					if(retData != null) {
						if(retData.length >= 6) {
							getdata.RegDateCal = new GregorianCalendar();
							getdata.RegDateCal.set(Calendar.YEAR,          Integer.parseInt(retData[0]));
							// The stored month is 1-based, so 1 is subtracted to get Calendar's
							// zero-based month.
							getdata.RegDateCal.set(Calendar.MONTH,         Integer.parseInt(retData[1])-1);
							getdata.RegDateCal.set(Calendar.DAY_OF_MONTH,  Integer.parseInt(retData[2]));
							getdata.RegDateCal.set(Calendar.HOUR_OF_DAY,   Integer.parseInt(retData[3]));
							getdata.RegDateCal.set(Calendar.MINUTE,        Integer.parseInt(retData[4]));
							getdata.RegDateCal.set(Calendar.SECOND,        Integer.parseInt(retData[5]));
						}
					}
					
					retData = LastUseDateStr.split(":");
					if(retData != null) {
						if(retData.length >= 6) {
							getdata.LastUseDateCal = new GregorianCalendar();
							getdata.LastUseDateCal.set(Calendar.YEAR,          Integer.parseInt(retData[0]));
							getdata.LastUseDateCal.set(Calendar.MONTH,         Integer.parseInt(retData[1])-1);
							getdata.LastUseDateCal.set(Calendar.DAY_OF_MONTH,  Integer.parseInt(retData[2]));
							getdata.LastUseDateCal.set(Calendar.HOUR_OF_DAY,   Integer.parseInt(retData[3]));
							getdata.LastUseDateCal.set(Calendar.MINUTE,        Integer.parseInt(retData[4]));
							getdata.LastUseDateCal.set(Calendar.SECOND,        Integer.parseInt(retData[5]));
						}
					}
					SyncData.add(getdata);
				}

			}
			cursor.close();
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
			cursor.close();
			SyncData.clear();
			return null;
		} catch (Exception e) {
			cursor.close();
			SyncData.clear();
			Log.e(TAG, "[GetFaceIDRegData] Exception Error");
			LogUtil.errorLogInfo("", TAG, e);
			return null;
		}
		// Returns the shared field itself, not a copy.
		return SyncData;
	}
	
	/**
	 * Formats exactly four bytes as eight hex digits, so {0x01, 0x02, 0x0A, (byte)0xFF} gives
	 * "01020AFF"; any other length or null gives null.
	 */
	private static String GetByteStringFormat(byte[] in) {
		if(in == null) {
			return null;
		}
	
		if(in.length != 4) {
			return null;
		}
	
		return String.format("%02X%02X%02X%02X", in[0], in[1], in[2], in[3]);
	}	
	
	/**
	 * data must be non-null because isEmpty is called on it; null entries are skipped, and each
	 * entry's ToDebugString needs both calendars set.
	 */
	public String ToDebugFaceIDData(List<FaceIDDataClass> data) {
		int i = 0;
		String retstr = "-----------------------------\r\n";
		retstr += "FaceIDData\r\n";
		retstr += "-----------------------------\r\n";
		if(data.isEmpty()) {
			retstr += "Empty ...\r\n";
			retstr += "-----------------------------\r\n";
			return retstr;
		}
		for(i=0;i<data.size();i++) {
			FaceIDDataClass getData = data.get(i);
			if(getData != null) {
				retstr += getData.ToDebugString();
			}
		}
		retstr += "-----------------------------\r\n";
		return retstr;
	}

	// 등록된 카운트 수
	// return                 Error or Not found : -100 ,  other-count
	public int GetCount() {
		int i = 0;
		int Used = USED_FALSE;
		
		Cursor cursor = wdb.rawQuery("select id, Used from FaceIDRegDB;", null);
		try {
			while (cursor.moveToNext()) {
				Used = cursor.getInt(1);
				if(Used == USED_TRUE) {
					i++;
				}
			}
			cursor.close();
			return i;
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
			cursor.close();
			return -100;
		} catch (Exception e) {
			cursor.close();
			Log.e(TAG, "[GetCount] Exception Error !!!");
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		
	}
}
