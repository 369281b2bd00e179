/*
 * Robolectric tests of WallpadAccessData, run against the shared database file through the
 * application context. setUp builds a fresh log object for each test. The tests check inserts and
 * their numeric result codes, the row cap, position-based delete, raw queries, debug text and the
 * KIND helpers. One test rebuilds the table in an older layout to check that reopening upgrades
 * it.
 */
package com.braletor.WallPadDataMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpadAccessDataTest 
{
	private WallpadAccessData log;

	@Before
	public void setUp()
	{
		log = new WallpadAccessData(RuntimeEnvironment.getApplication());
	}

	@Test
	public void openKeepsRowsForLaterInstances()
	{
		// Insert returns 0 on success. A second instance opened on the same context sees the row,
		// which shows the rows live in the database and not in the object.
		assertEquals(0, log.Insert(WallpadAccessData.KIND.PASSWORD, null));
		WallpadAccessData again = new WallpadAccessData(RuntimeEnvironment.getApplication());
		assertEquals(1, again.getCount());
		assertEquals(WallpadAccessData.KIND.PASSWORD, again.GetData().get(0).Kind);
	}

	@Test
	public void nicknameColumnIsAddedToAnOldLog()
	{
		// A log kept from before the Nickname column existed.
		wallpaddbmgr db = new wallpaddbmgr(RuntimeEnvironment.getApplication());
		// Dropping AccessDB and recreating it with four columns gives the layout without Nickname.
		// The test reaches the table through the base class's protected handle, which it can see
		// because it shares that package.
		db.wdb.execSQL("drop table AccessDB;");
		db.wdb.execSQL("create table AccessDB (seqnum INTEGER PRIMARY KEY AUTOINCREMENT, Kind text, Date text, SerialNumber text);");
		ContentValues values = new ContentValues();
		values.put("Kind", WallpadAccessData.KIND.CARDKEY);
		values.put("Date", "2020:1:2:3:4:5");
		values.put("SerialNumber", "OLD");
		db.wdb.insert("AccessDB", null, values);

		WallpadAccessData reopened = new WallpadAccessData(RuntimeEnvironment.getApplication());
		// Opening a new instance is what upgrades the table: the old row's Nickname reads back as
		// its SerialNumber and the column check passes. A three-argument insert then stores its
		// own nickname as the second row.
		assertEquals("OLD", reopened.GetData().get(0).Nickname);
		assertTrue(reopened.checkNickNameColumn());
		assertEquals(0, reopened.Insert(WallpadAccessData.KIND.FACE_ID, "F1", "현관"));
		assertEquals("현관", reopened.GetData().get(1).Nickname);
	}

	@Test
	public void insertStoresKindDateSerialAndNickname()
	{
		// The two-argument form stores the serial number as the nickname too, as the asserts on
		// row 0 show.
		assertEquals(0, log.Insert(WallpadAccessData.KIND.SMART_KEY, "SN1"));
		assertEquals(0, log.Insert(WallpadAccessData.KIND.FACE_ID, "F7", "아빠"));
		List<WallpadAccessData.AccessDataClass> rows = log.GetData();
		assertEquals(WallpadAccessData.KIND.SMART_KEY, rows.get(0).Kind);
		assertEquals("SN1", rows.get(0).SerialNumber);
		assertEquals("SN1", rows.get(0).Nickname);
		assertEquals("F7", rows.get(1).SerialNumber);
		assertEquals("아빠", rows.get(1).Nickname);

		// Each failed check has its own code: -1 for a null kind, -2 for a kind not in KIND, -3
		// for a null serial with SMART_KEY and -4 for a null serial with FACE_ID. None of these
		// adds a row, so the count stays 2.
		assertEquals(-1, log.Insert(null, "x"));
		assertEquals(-2, log.Insert("NO_SUCH_KIND", "x", "n"));
		assertEquals(-3, log.Insert(WallpadAccessData.KIND.SMART_KEY, null));
		assertEquals(-4, log.Insert(WallpadAccessData.KIND.FACE_ID, null, "n"));
		assertEquals(2, log.getCount());
	}

	@Test
	public void insertAtTheCapDeletesTheOldestRows()
	{
		// 9 and 1001 are refused as caps and 10 is accepted. With the cap at 10, twelve inserts
		// leave ten rows: S0 and S1 are gone, so the first row is S2.
		assertFalse(log.setMaxCount(9));
		assertFalse(log.setMaxCount(1001));
		assertTrue(log.setMaxCount(10));
		for(int i=0; i<12; i++)
		{
			assertEquals(0, log.Insert(WallpadAccessData.KIND.CARDKEY, "S" + i));
		}
		assertEquals(10, log.getCount());
		assertEquals("S2", log.GetData().get(0).SerialNumber);
	}

	@Test
	public void getDataOnANewLogReturnsRowsWithCalendarDates()
	{
		// A fresh log returns an empty list, not null. The first row gets seqnum 1 and a null
		// serial when none is given, and its date comes back as a Calendar in the current year.
		assertTrue(log.GetData().isEmpty());
		log.Insert(WallpadAccessData.KIND.IN_OPEN, null);
		WallpadAccessData.AccessDataClass row = log.GetData().get(0);
		assertEquals(1, row.seqnum);
		assertNull(row.SerialNumber);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), row.Date.get(Calendar.YEAR));
	}

	@Test
	public void getCountCountsRows()
	{
		log.Insert(WallpadAccessData.KIND.WPAD_CALL, null);
		log.Insert(WallpadAccessData.KIND.WPAD_CTRL, null);
		assertEquals(2, log.getCount());
	}

	@Test
	public void deleteRemovesTheRowAtThatPosition()
	{
		// Delete takes a position in GetData order, not a seqnum. It returns -1 for a negative
		// position, -3 when the log is empty and -4 for a position past the end. Deleting position
		// 1 of A, B, C leaves A and C.
		assertEquals(-1, log.Delete(-1));
		assertEquals(-3, log.Delete(0));
		log.Insert(WallpadAccessData.KIND.CARDKEY, "A");
		log.Insert(WallpadAccessData.KIND.CARDKEY, "B");
		log.Insert(WallpadAccessData.KIND.CARDKEY, "C");
		assertEquals(-4, log.Delete(3));

		assertEquals(0, log.Delete(1));
		List<WallpadAccessData.AccessDataClass> rows = log.GetData();
		assertEquals(2, rows.size());
		assertEquals("A", rows.get(0).SerialNumber);
		assertEquals("C", rows.get(1).SerialNumber);
	}

	@Test
	public void deleteAllEmptiesTheLog()
	{
		log.Insert(WallpadAccessData.KIND.CARDKEY, "A");
		log.Insert(WallpadAccessData.KIND.CARDKEY, "B");
		assertEquals(0, log.DeleteAll());
		assertEquals(0, log.getCount());
	}

	@Test
	public void doRawQueryReturnsCursorOrNullOnBadSql()
	{
		log.Insert(WallpadAccessData.KIND.CARDKEY, "A");
		// doRawQuery hands back an open cursor that the caller must close, and returns null
		// instead of throwing when the SQL fails.
		Cursor cursor = log.doRawQuery("select SerialNumber from AccessDB;");
		assertTrue(cursor.moveToFirst());
		assertEquals("A", cursor.getString(0));
		cursor.close();
		assertNull(log.doRawQuery("select nothing from NoSuchTable;"));
	}

	@Test
	public void toDebugDataPrintsRowsOrNullOrEmpty()
	{
		// A null list and an empty list are marked with different text. A real row prints its
		// serial and the kind's constant name.
		assertTrue(log.ToDebugData(null).contains("null ..."));
		assertTrue(log.ToDebugData(new ArrayList<WallpadAccessData.AccessDataClass>()).contains("Empty ..."));
		log.Insert(WallpadAccessData.KIND.SMART_KEY, "SN9");
		String text = log.ToDebugData(log.GetData());
		assertTrue(text.contains("SerialNumber : SN9"));
		assertTrue(text.contains("Kind         : SMART_KEY"));
	}

	@Test
	public void kindsAreCheckedAndNamed()
	{
		// The kind check is case-sensitive: face_key is a constant of its own, while smart_key is
		// not one. getName gives each kind's display label, and an unknown kind gets a fallback
		// label rather than null.
		assertTrue(WallpadAccessData.KIND.RangeCheck(WallpadAccessData.KIND.face_key));
		assertFalse(WallpadAccessData.KIND.RangeCheck("smart_key"));
		assertEquals("스마트키", WallpadAccessData.KIND.getName(WallpadAccessData.KIND.SMART_KEY));
		assertEquals("로비폰 [안면 인식]", WallpadAccessData.KIND.getName(WallpadAccessData.KIND.face_key));
		assertEquals("정의되지않음", WallpadAccessData.KIND.getName("NO_SUCH_KIND"));
	}
}
