/*
 * Tests ApiBaseManager's quality lookup and switching on a player screen, logout, and
 * ApiServiceParamsInfo's parcel round trip. The quality test changes the video on the shared
 * delegate between calls to show that each call reads the current one. The logout test fills in
 * the static login state and the saved preferences, then checks that doLogout empties all of them.
 */
package com.youku.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;

import com.baseproject.utils.Profile;
import com.youku.player.goplay.ItemSeg;
import com.youku.player.module.ApiServiceParamsInfo;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.ui.interf.IBasePlayerManager;
import com.youku.player.util.PlayerUiUtile;
import com.youku.player.util.RemoteInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ApiBaseManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static class PlayerScreen extends IBasePlayerManager {
	}

	@Test
	public void listsAndSwitchesTheVideosQualities() {
		// Runs before the screen takes RemoteInterface's delegate.
		PlayerUiUtile.initDex(context);
		PlayerScreen screen = new PlayerScreen();
		screen.mediaPlayerDelegate = RemoteInterface.mediaPlayerDelegate;
		VideoUrlInfo info = new VideoUrlInfo();
		info.setvSegHd2(Arrays.asList(new ItemSeg()));
		info.setvSegFlv(Arrays.asList(new ItemSeg()));
		screen.mediaPlayerDelegate.videoInfo = info;
		ApiBaseManager manager = ApiBaseManager.getInstance();

		// hd2 and flv segments yield SUPER and STANDARD, in that order.
		assertEquals(Arrays.asList(VideoQuality.SUPER, VideoQuality.STANDARD),
				manager.getSupportedVideoQuality(screen));
		// Returns 1 on success and stores quality code 2.
		assertEquals(1, manager.changeVideoQuality(VideoQuality.STANDARD, screen));
		assertEquals(2, info.getCurrentQuality());
		// Returns 0 for a quality the video lacks, and the stored quality stays 2.
		assertEquals(0, manager.changeVideoQuality(VideoQuality.HIGHT, screen));
		assertEquals(2, info.getCurrentQuality());

		VideoUrlInfo next = new VideoUrlInfo();
		next.setvSegMp4(Arrays.asList(new ItemSeg()));
		screen.mediaPlayerDelegate.videoInfo = next;
		assertEquals("the last video's qualities are checked", 1, manager.changeVideoQuality(VideoQuality.HIGHT, screen));
		assertEquals(1, next.getCurrentQuality());

		// With no video on the delegate, a switch throws IllegalArgumentException.
		screen.mediaPlayerDelegate.videoInfo = null;
		assertThrows(IllegalArgumentException.class,
				() -> manager.changeVideoQuality(VideoQuality.STANDARD, screen));
	}

	@Test
	public void logoutClearsTheLogin() {
		// savePreference writes through this context.
		Profile.mContext = context;
		YoukuPlayerConfiguration.COOKIE = "c=1";
		YoukuPlayerConfiguration.isLogined = true;
		YoukuPlayerConfiguration.userName = "ann";
		YoukuPlayerConfiguration.userId = "7";
		YoukuPlayerConfiguration.savePreference("isLogined", true);
		YoukuPlayerConfiguration.savePreference("userName", "ann");
		YoukuPlayerConfiguration.savePreference("uid", "7");
		YoukuPlayerConfiguration.savePreference("cookie", "c=1");
		YoukuPlayerConfiguration.apiServiceParamsInfo = new ApiServiceParamsInfo(true, "c=1", "ua");
		YoukuPlayerConfiguration.apiServiceParamsInfo.setUserId("7");
		assertEquals("ann", ApiBaseManager.getLoginUser());

		ApiBaseManager.doLogout(context);

		assertEquals("", ApiBaseManager.getLoginUser());
		assertEquals("", YoukuPlayerConfiguration.COOKIE);
		assertEquals("", YoukuPlayerConfiguration.userId);
		assertFalse(YoukuPlayerConfiguration.isLogined);
		// The defaults are the opposite of the expected values, so each assertion proves a value
		// was written, not merely missing.
		SharedPreferences saved = context.getSharedPreferences(YoukuPlayerConfiguration.PREFERENCES, Context.MODE_PRIVATE);
		assertFalse(saved.getBoolean("isLogined", true));
		assertEquals("", saved.getString("userName", null));
		assertEquals("", saved.getString("uid", null));
		assertEquals("", saved.getString("cookie", null));
		assertFalse(YoukuPlayerConfiguration.apiServiceParamsInfo.isLogin());
		assertEquals("", YoukuPlayerConfiguration.apiServiceParamsInfo.getCookie());
		assertEquals("", YoukuPlayerConfiguration.apiServiceParamsInfo.getUserId());
		// doLogout also shows a toast with this exact text.
		assertEquals("已退出登陆", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paramsInfoCrossesAParcel() {
		Parcel parcel = Parcel.obtain();
		new ApiServiceParamsInfo(true, "c=1", "ua/1").writeToParcel(parcel, 0);
		// Rewinds the parcel so reading starts where writing began.
		parcel.setDataPosition(0);
		ApiServiceParamsInfo read = ApiServiceParamsInfo.CREATOR.createFromParcel(parcel);
		assertTrue(read.isLogin());
		assertEquals("c=1", read.getCookie());
		assertEquals("ua/1", read.getUa());
	}
}
