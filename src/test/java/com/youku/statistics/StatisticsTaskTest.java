/*
 * Tests StatisticsTask and OfflineStatistics against a local HTTP server. A request that fails is
 * stored and later resent unchanged. A request made with the false flag, or one that succeeds, is
 * not kept. The tasks run on AsyncTask's serial executor, so each step waits for that executor to
 * drain before checking what the server saw.
 */
package com.youku.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.baseproject.utils.Profile;
import com.sun.net.httpserver.HttpServer;
import com.youku.testing.Loopback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTaskTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * An array so the server reads the current value on each request; the first test changes it
	 * from 500 to 200 partway through.
	 */
	private final int[] status = {500};
	/**
	 * The server adds entries from its own threads while the test reads them, hence a thread-safe
	 * list.
	 */
	private final List<String> seen = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		server = Loopback.answering(status, seen);
		url = Loopback.base(server) + "/vv?type=begin&id=1";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void failedSendIsStoredAndSentAgainLater() throws Exception {
		new StatisticsTask(url, context).execute();
		Loopback.awaitSerialTasks();
		// The server is answering 500 here, and it was reached once with Profile.User_Agent as the
		// User-Agent.
		assertEquals(Arrays.asList("/vv?type=begin&id=1 " + Profile.User_Agent), seen);

		status[0] = 200;
		new OfflineStatistics().sendVV(context);
		Loopback.awaitSerialTasks();
		assertEquals(2, seen.size());
		// The resent request carries the same URI and User-Agent as the first one.
		assertEquals(seen.get(0), seen.get(1));
		// After a successful resend, nothing is left stored.
		assertNull(StatisticsDataManager.read(context));
	}

	@Test
	public void storesOnlyWhatMayBeRetried() throws Exception {
		// With false, the request is not stored even though the server answers 500.
		new StatisticsTask(url, false, context).execute();
		Loopback.awaitSerialTasks();
		assertEquals(1, seen.size());
		assertNull(StatisticsDataManager.read(context));

		// Nothing listens on this port, so the connection fails without any HTTP answer; the whole
		// URL is then stored.
		String refused = "http://127.0.0.1:" + Loopback.closedPort() + "/vv?id=2";
		new StatisticsTask(refused, context).execute();
		Loopback.awaitSerialTasks();
		assertEquals(Arrays.asList(refused), StatisticsDataManager.read(context));

		new OfflineStatistics().sendVV(context);
		Loopback.awaitSerialTasks();
		// The retry goes to the same closed port again, so the server's count stays at 1.
		assertEquals(1, seen.size());
	}
}
