package com.youku.testing;

import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** HTTP servers on 127.0.0.1 for the tests, and a wait for background tasks. */
public final class Loopback {
	private Loopback() {
	}

	public static HttpServer start(HttpHandler handler) throws IOException {
		// Port 0 lets the system pick a free port, which base() reads back.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", handler);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	/** Answers every request with the status, recording "URI User-Agent". */
	public static HttpServer answering(final int[] status, final List<String> seen) throws IOException {
		return start(exchange -> {
			// A request without a User-Agent header is recorded with "null" after the URI.
			seen.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
			// A length of -1 means no response body is sent.
			exchange.sendResponseHeaders(status[0], -1);
			exchange.close();
		});
	}

	public static String base(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** A loopback port that nothing listens on. */
	public static int closedPort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// The socket closes on return, which frees the port, so nothing listens on it.
			return socket.getLocalPort();
		}
	}

	/** Waits until the tasks handed to AsyncTask's serial executor before this call have run. */
	public static void awaitSerialTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one at a time in the order given. This countdown
		// therefore runs only after the tasks queued before it.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// Fails after 20 seconds rather than hanging the test run.
		assertTrue("background tasks did not end", done.await(20, TimeUnit.SECONDS));
	}
}
