/*
 * Tests the play statistics that Track sends to a loopback server standing in for the statistics
 * host. Each test reports events through Track's static methods, waits for the serial worker that
 * sends them, then reads the recorded request lines. It checks the path, the shared session id,
 * the user id from the installed IUserInfo, and fields derived from the play. Track.clear and
 * resetting Profile.from keep the static state from carrying over between tests.
 */
package com.youku.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.baseproject.utils.Util;
import com.sun.net.httpserver.HttpServer;
import com.youku.player.apiservice.IUserInfo;
import com.youku.player.goplay.Profile;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.module.VideoUrlInfo.Source;
import com.youku.player.ui.interf.IMediaPlayerDelegate;
import com.youku.player.util.URLContainer;
import com.youku.testing.Loopback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> seen = new CopyOnWriteArrayList<>();
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Answers every request with 200 and logs each into seen as path and query followed by a
		// space, the form that param parses.
		server = Loopback.answering(new int[] {200}, seen);
		// Points every report at the loopback server, so recorded paths begin with /statis.
		URLContainer.STATISTICS_BASE_URL = Loopback.base(server);
		com.baseproject.utils.Profile.mContext = context;
		IMediaPlayerDelegate.setIUserInfo(new IUserInfo() {
			public boolean isLogin() { return true; }
			public String getUserAgent() { return "ua"; }
			public String getCookie() { return "c"; }
			// The user id that must appear as user_id in both reports.
			public String getUserID() { return "u42"; }
		});
		Track.clear();
	}

	@After
	public void tearDown() {
		// Static, and set to 3 by one test, so it is reset after each.
		Profile.from = 0;
		server.stop(0);
	}

	private VideoUrlInfo video(String vid) {
		VideoUrlInfo info = new VideoUrlInfo();
		info.setVid(vid);
		info.playType = "net";
		info.setCurrentQuality(2);
		info.setDurationMills(600000);
		return info;
	}

	private void start(String vid, Source source, String code) {
		Track.playRequest(context, vid, "net", true);
		Track.onPlayStart(context, vid, "title", "net", code, source, null, null, null, 2, 0, false, 600000);
	}

	private List<String> sent() throws Exception {
		// Reports go out on the serial worker, so the list is read only after it drains.
		Loopback.awaitSerialTasks();
		return seen;
	}

	private static String param(String url, String name) {
		// Takes the query between '?' and the first space and returns the first pair named name:
		// for "/statis/vv/end?type=end&id=X HTTP/1.1" and "id" it gives "X", and null when the
		// name is absent.
		for (String pair : url.substring(url.indexOf('?') + 1, url.indexOf(' ')).split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return null;
	}

	@Test
	public void reportsOnePlayFromBeginToEnd() throws Exception {
		start("XMTA1", Source.YOUKU, "200");
		Track.isRealVideoStarted = true;
		Track.onRealVideoFirstLoadEnd(context, "XMTA1");
		Track.onVideoIndexUpdate(context, 1000, 1, 2);
		// Loading starts at 12500 ms, which appears below as "12.50" seconds at the head of
		// play_load_events.
		Track.onPlayLoadingStart(12500);
		// Lets 800 ms of virtual time pass while loading.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
		Thread.sleep(20);
		Track.onPlayLoadingEnd();
		Track.setplayCompleted(true);
		Track.onPlayEnd(context, video("XMTA1"), false);

		List<String> urls = sent();
		assertEquals(2, urls.size());
		String begin = urls.get(0), end = urls.get(1);
		assertTrue(begin, begin.startsWith("/statis/vv/begin?"));
		assertTrue(end, end.startsWith("/statis/vv/end?"));
		assertEquals("begin", param(begin, "type"));
		assertEquals("end", param(end, "type"));
		// Begin and end must carry the same session id.
		assertEquals(param(begin, "sessionid"), param(end, "sessionid"));
		assertEquals("u42", param(begin, "user_id"));
		assertEquals("u42", param(end, "user_id"));
		assertEquals("1", param(begin, "video_format"));
		assertEquals("1", param(end, "video_format"));
		assertEquals("XMTA1", param(end, "id"));
		assertTrue(end, param(end, "play_load_events").startsWith("12.50,"));
		assertEquals("1,1.0.0.0,1", param(end, "play_experience"));
		assertEquals("1", param(end, "complete"));
	}

	@Test
	public void externalSourcesSendTheirOrdinalFormatAndHashedId() throws Exception {
		String id = "http://127.0.0.1/v/clip.mp4";
		start(id, Source.BAIDU, "200");
		String begin = sent().get(0);
		assertTrue(begin, begin.startsWith("/statis/vv/external/begin?"));
		// BAIDU is second in Source's order, so its ordinal is 1.
		assertEquals("1", param(begin, "source"));
		assertTrue(begin, begin.contains("&format=mp4&"));
		// The external id is sent as the MD5 of the URL.
		assertEquals(Util.md5(id), param(begin, "id"));
	}

	@Test
	public void playsFromAnotherAppSendNoEnd() throws Exception {
		// Plays from 3 are not tracked to their end, so only the begin report goes out.
		Profile.from = 3;
		start("XMTA2", Source.YOUKU, "200");
		Track.onPlayEnd(context, video("XMTA2"), false);
		assertEquals(1, sent().size());
	}

	@Test
	public void errorSendsABeginWithItsPlayCode() throws Exception {
		// onError on its own sends a begin report that carries the play code.
		Track.onError(context, "XMTA3", "title", "net", "-106", Source.YOUKU, 2, 0, false);
		String begin = sent().get(0);
		assertEquals("begin", param(begin, "type"));
		assertEquals("-106", param(begin, "play_codes"));
		assertEquals("XMTA3", param(begin, "id"));
	}

	@Test
	public void onlyQualitySwitchesThatEndAreCounted() throws Exception {
		// Saves standard quality, code 2, as the starting preference.
		context.getSharedPreferences(YoukuPlayerConfiguration.PREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt("video_quality", 2).commit();
		start("XMTA4", Source.YOUKU, "200");
		Track.onChangeVideoQualityStart(context);
		// This switch ends in error and must not be counted; the next one ends and is counted, so
		// play_sd_times in the end report is 1.
		Track.changeVideoQualityOnError(context);
		Track.onChangeVideoQualityStart(context);
		Track.onChangVideoQualityEnd(context);
		Track.onPlayEnd(context, video("XMTA4"), false);
		assertEquals("1", param(sent().get(1), "play_sd_times"));
	}
}
