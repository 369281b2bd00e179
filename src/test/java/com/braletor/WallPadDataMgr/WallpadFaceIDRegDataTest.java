/*
 * Robolectric tests of WallpadFaceIDRegData, a table of numbered ids that each hold at most one
 * face ID byte. They show that opening creates the id rows once, that registering a face ID to a
 * new id moves it there, and that bulk registration fills free ids in order. They also check each
 * call's result codes. Some tests write to FaceIDRegDB through the inherited handle to set up
 * states the public calls don't produce.
 */
package com.braletor.WallPadDataMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpadFaceIDRegDataTest {
	private WallpadFaceIDRegData reg;

	@Before
	public void setUp() {
		reg = new WallpadFaceIDRegData(RuntimeEnvironment.getApplication());
	}

	@Test
	public void openCreatesFreeRowsOnceAndLaterOpeningKeepsThem() {
		// A new registry has no used ids and offers 1 as the first free id. Registering id 255
		// works, and a second instance reads it back as 255, so ids are read as unsigned bytes.
		assertEquals(0, reg.GetCount());
		assertEquals(1, reg.GetEmptyId());
		assertEquals(0, reg.Register((byte)255, (byte)0x21));

		WallpadFaceIDRegData again = new WallpadFaceIDRegData(RuntimeEnvironment.getApplication());
		assertEquals(255, again.FindId((byte)0x21));
		assertEquals(1, again.GetCount());
	}

	@Test
	public void registerStoresHexAndMovesFaceIdOffItsOldId() {
		// Registering the face ID held by id 3 to id 7 moves it there, leaving one used row. The
		// byte is stored as two uppercase hex digits.
		assertEquals(0, reg.Register((byte)3, (byte)0xAB));
		assertEquals(0, reg.Register((byte)7, (byte)0xAB));
		assertEquals(7, reg.FindId((byte)0xAB));
		assertEquals(1, reg.GetCount());
		assertEquals("AB", reg.GetFaceIDRegData().get(0).FaceID);

		// Id 0 is rejected with -1, and face ID 0 with -2.
		assertEquals(-1, reg.Register((byte)0, (byte)0x01));
		assertEquals(-2, reg.Register((byte)1, (byte)0));
	}

	@Test
	public void registerAllFillsFreeIdsAndSkipsZeroAndRegistered() {
		reg.Register((byte)1, (byte)0x10);
		// 0x10 already sits at id 1 and the 0 entry is skipped, so only 0x20 takes a new id: the
		// first free one, 2.
		ArrayList<Byte> list = new ArrayList<Byte>(Arrays.asList((byte)0x10, (byte)0, (byte)0x20));
		assertEquals(0, reg.RegisterAll((byte)3, list));
		assertEquals(1, reg.FindId((byte)0x10));
		assertEquals(2, reg.FindId((byte)0x20));
		assertEquals(2, reg.GetCount());

		assertEquals(-1, reg.RegisterAll((byte)0, list));
		// A registry whose first filling stopped after two rows has no free id left.
		reg.wdb.execSQL("delete from FaceIDRegDB where id > 2;");
		assertEquals(-10, reg.RegisterAll((byte)1, new ArrayList<Byte>(Arrays.asList((byte)0x30))));
	}

	@Test
	public void unRegisterFreesOneIdAndUnRegisterAllFreesAll() {
		reg.Register((byte)1, (byte)0x11);
		reg.Register((byte)2, (byte)0x12);
		// UnRegister frees the id without deleting its row, so id 1 is offered again as the first
		// free id; id 0 gives -1. UnRegisterAll then frees every id.
		assertEquals(0, reg.UnRegister((byte)1));
		assertEquals(-1, reg.FindId((byte)0x11));
		assertEquals(1, reg.GetEmptyId());
		assertEquals(-1, reg.UnRegister((byte)0));

		assertEquals(0, reg.UnRegisterAll());
		assertEquals(0, reg.GetCount());
	}

	@Test
	public void lookUpsGiveIdOrMinusOne() {
		reg.Register((byte)1, (byte)0x31);
		// isExist returns the id like FindId does but answers -10 for face ID 0. With id 1 used,
		// the first free id is 2.
		assertEquals(1, reg.FindId((byte)0x31));
		assertEquals(1, reg.isExist((byte)0x31));
		assertEquals(-1, reg.FindId((byte)0x32));
		assertEquals(-1, reg.isExist((byte)0x32));
		assertEquals(-10, reg.isExist((byte)0));
		assertEquals(2, reg.GetEmptyId());
	}

	@Test
	public void updateLastUseDateSetsOnlyThatRowToNow() {
		reg.Register((byte)2, (byte)0x42);
		// Back-dating both dates lets the test see that UpdateLastUseDate sets only LastUseDate to
		// now and leaves RegDate in 2020. Id 0 gives -1.
		ContentValues old = new ContentValues();
		old.put("RegDate", "2020:1:1:0:0:0");
		old.put("LastUseDate", "2020:1:1:0:0:0");
		reg.wdb.update("FaceIDRegDB", old, "id = ?", new String[] { "2" });

		assertEquals(0, reg.UpdateLastUseDate((byte)2));
		WallpadFaceIDRegData.FaceIDDataClass row = reg.GetFaceIDRegData().get(0);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), row.LastUseDateCal.get(Calendar.YEAR));
		assertEquals(2020, row.RegDateCal.get(Calendar.YEAR));
		assertEquals(-1, reg.UpdateLastUseDate((byte)0));
	}

	@Test
	public void setNicknameKeepsIdAndGetNicknameReadsIt() {
		// A newly registered row has an empty nickname, while an unregistered face ID gives null.
		// Setting a nickname leaves the id unchanged. An unknown face ID gives -10, face ID 0
		// gives -2 and a null nickname gives -3.
		reg.Register((byte)4, (byte)0x44);
		assertEquals("", reg.getNickname((byte)0x44));
		assertEquals(0, reg.SetNickname((byte)0x44, "거실"));
		assertEquals("거실", reg.getNickname((byte)0x44));
		assertEquals(4, reg.FindId((byte)0x44));
		assertNull(reg.getNickname((byte)0x55));
		assertEquals(-10, reg.SetNickname((byte)0x55, "x"));

		assertEquals(-2, reg.SetNickname((byte)0, "x"));
		assertEquals(-3, reg.SetNickname((byte)0x44, null));
	}

	@Test
	public void listIsOrderedByFaceIdWithCalendarsAndPrints() {
		assertTrue(reg.ToDebugFaceIDData(reg.GetFaceIDRegData()).contains("Empty ..."));
		reg.Register((byte)1, (byte)0x30);
		reg.Register((byte)2, (byte)0x0A);

		List<WallpadFaceIDRegData.FaceIDDataClass> list = reg.GetFaceIDRegData();
		assertEquals(2, list.size());
		// The list is ordered by face ID, not by id: 0x0A at id 2 comes before 0x30 at id 1. Each
		// row carries its dates as Calendars.
		assertEquals("0A", list.get(0).FaceID);
		assertEquals(2, list.get(0).id);
		assertEquals("30", list.get(1).FaceID);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), list.get(0).RegDateCal.get(Calendar.YEAR));
		assertTrue(reg.ToDebugFaceIDData(list).contains("FaceID         : 0A"));
	}

	@Test
	public void getCountCountsUsedRows() {
		// GetCount counts only the ids that hold a face ID, not the free rows.
		reg.Register((byte)9, (byte)0x01);
		reg.Register((byte)10, (byte)0x02);
		assertEquals(2, reg.GetCount());
	}
}
