/*
 * A runnable example that writes three access-log entries, one of them with a nickname. It then
 * registers two face IDs under ids 1 and 2, names one of them, and prints both lists through their
 * debug formatters. The results of the calls are not checked.
 */
package com.braletor.WallPadDataMgr;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example of a host using the library: mvn -q test -Dtest=WallpadDataExample
 */
@RunWith(RobolectricTestRunner.class)
public class WallpadDataExample 
{
	@Test
	public void run()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		
		WallpadAccessData access = new WallpadAccessData(ctx);
		access.Insert(WallpadAccessData.KIND.PASSWORD, null);
		access.Insert(WallpadAccessData.KIND.SMART_KEY, "SK-0001");
		access.Insert(WallpadAccessData.KIND.FACE_ID, "0A", "엄마");
		System.out.println(access.ToDebugData(access.GetData()));
		
		WallpadFaceIDRegData faceId = new WallpadFaceIDRegData(ctx);
		faceId.Register((byte)1, (byte)0x0A);
		faceId.Register((byte)2, (byte)0x1B);
		// The nickname is keyed by the face ID 0x0A, not by id 1, the id it was registered under.
		faceId.SetNickname((byte)0x0A, "엄마");
		System.out.println(faceId.ToDebugFaceIDData(faceId.GetFaceIDRegData()));
	}
}
