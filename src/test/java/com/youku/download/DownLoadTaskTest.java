/*
 * Tests DownLoadTask against a loopback HTTP server that answers Range requests from an in-memory
 * map of files, in 4096-byte chunks with a tunable pause. Each test points InnerDownInfo items at
 * files in a temporary folder. It starts a task whose listener turns every callback into an event
 * string, then advances the main looper in one-second virtual ticks until the last event is
 * terminal. The server's range log and the files on disk show how the task resumes, and the chunk
 * pause drives the cancel and timeout cases.
 */
package com.youku.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;
import com.youku.player.goplay.ItemSeg;
import com.youku.testing.Loopback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DownLoadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Path to served bytes; a concurrent map because the handler runs on a server thread.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * One "path range" entry per request for a known file; 404 requests are not logged.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Read by the server thread before every chunk; tests raise it to slow a transfer or stall it.
     */
    private volatile int chunkDelayMs = 20;
    /**
     * When set, the server answers 200 with the whole file whatever range was asked.
     */
    private volatile boolean ignoreRange = false;
    private HttpServer server;

    /** Events as "name" or "progress:fraction"; error carries the exception. */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Exception error;

    @Before
    public void startServer() throws Exception {
        server = Loopback.start(exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] data = files.get(path);
            // An unknown path gets 404 with no body, which the task reports as urlGone.
            if (data == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(path + " " + range);
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            // Called for its side effect, since group() needs a match first; a request without a
            // Range header is not expected.
            m.matches();
            int from = Integer.parseInt(m.group(1));
            // An open end runs to the last byte, and an explicit end is clamped to it:
            // "bytes=13616-60000" on 60000 bytes gives to 59999, so 46384 bytes are sent.
            int to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(m.group(2)), data.length - 1);
            if (ignoreRange) {
                from = 0;
                to = data.length - 1;
            }
            exchange.sendResponseHeaders(ignoreRange ? 200 : 206, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                // Flushing each chunk before the pause lets the task see partial data and send
                // progress events.
                for (int at = from; at <= to; at += 4096) {
                    out.write(data, at, Math.min(4096, to + 1 - at));
                    out.flush();
                    Thread.sleep(chunkDelayMs);
                }
            } catch (Exception closedByClient) {
            }
            // Closes the exchange even after a client drop ends the write loop early, as on cancel
            // or timeout.
            exchange.close();
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private byte[] serve(String path, int length) {
        byte[] data = new byte[length];
        // Seeding with the length makes the bytes reproducible for each size.
        new Random(length).nextBytes(data);
        files.put(path, data);
        return data;
    }

    private InnerDownItem item(String path, int length) throws Exception {
        InnerDownItem item = new InnerDownItem();
        // Drops the leading slash, so "/a.flv" becomes a.flv in the temporary folder.
        item.setFileName(new File(folder.getRoot(), path.substring(1)).getAbsolutePath());
        item.setUrl(Loopback.base(server) + path);
        item.setContentLength(length);
        return item;
    }

    private InnerDownInfo info(InnerDownItem... items) {
        InnerDownInfo info = new InnerDownInfo();
        info.setVid("vid1");
        info.setDownLoadItems(new ArrayList<>(Arrays.asList(items)));
        return info;
    }

    private DownLoadTask start(InnerDownInfo info) {
        DownLoadTask task = new DownLoadTask(info);
        // Records each callback as an event, plus the error code for onError, whose exception is
        // kept in error.
        task.setTaskListener(new DownLoadTaskListener() {
            public void onPrepared(String vid) { events.add("prepared"); }
            public void onStart(String vid) { events.add("start"); }
            public void onFinshed(String vid) { events.add("finished"); }
            public void onProgress(String vid, double progress, double speed) { events.add("progress:" + progress); }
            public void onTimeout(String vid) { events.add("timeout"); }
            public void onUrlGone(String vid) { events.add("urlGone"); }
            public void onCancelled(String vid) { events.add("cancelled"); }
            public void onError(String vid, int errorcode, Exception e) {
                events.add("error:" + errorcode);
                error = e;
            }
        });
        task.execute();
        return task;
    }

    private String last() {
        return events.get(events.size() - 1);
    }

    private boolean ended() {
        // A task counts as over once its latest event is anything but start or progress.
        return !events.isEmpty() && !last().startsWith("progress") && !last().equals("start");
    }

    /** Runs the one-second ticks until the task reports its end. */
    private void runToEnd() throws Exception {
        // At most 600 virtual seconds, with 20 ms of real sleep per tick for the worker and server
        // threads.
        for (int i = 0; i < 600 && !ended(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertTrue("task did not end: " + events, ended());
    }

    @Test
    public void downloadsTwoSegmentsIntoTheirFiles() throws Exception {
        byte[] first = serve("/a.flv", 40000);
        byte[] second = serve("/b.flv", 30000);
        InnerDownInfo info = info(item("/a.flv", 40000), item("/b.flv", 30000));

        start(info);
        runToEnd();

        // Apart from progress, the only events are start and then finished, and at least one
        // progress value lies strictly between 0 and 1.
        assertEquals(Arrays.asList("start", "finished"),
                events.stream().filter(e -> !e.startsWith("progress")).collect(Collectors.toList()));
        assertTrue(events.stream().filter(e -> e.startsWith("progress:")).mapToDouble(e -> Double.parseDouble(e.substring(9)))
                .anyMatch(p -> p > 0 && p < 1));
        assertTrue(info.getHasdownByte() > 0);
        assertArrayEquals(first, Files.readAllBytes(new File(folder.getRoot(), "a.flv").toPath()));
        assertArrayEquals(second, Files.readAllBytes(new File(folder.getRoot(), "b.flv").toPath()));
    }

    @Test
    public void endsWithTheCallbackOfEachFailure() throws Exception {
        start(info(item("/missing.flv", 1000)));
        runToEnd();
        // The 404 from the server surfaces as urlGone.
        assertEquals("urlGone", last());

        events.clear();
        InnerDownItem refused = item("/a.flv", 1000);
        // A port with nothing listening makes the connection fail, which must end in error code -1
        // carrying an exception.
        refused.setUrl("http://127.0.0.1:" + Loopback.closedPort() + "/a.flv");
        start(info(refused));
        runToEnd();
        assertEquals("error:-1", last());
        assertNotNull(error);
    }

    @Test
    public void resumesFromWhatIsOnDisk() throws Exception {
        byte[] whole = serve("/done.flv", 5000);
        Files.write(new File(folder.getRoot(), "done.flv").toPath(), whole);
        start(info(item("/done.flv", 5000)));
        runToEnd();
        assertEquals("finished", last());
        // A file already complete on disk must finish without a single request.
        assertTrue("a complete file is fetched again: " + ranges, ranges.isEmpty());

        events.clear();
        byte[] data = serve("/part.flv", 60000);
        // Half the file, 30000 of 60000 bytes, is on disk.
        Files.write(new File(folder.getRoot(), "part.flv").toPath(), Arrays.copyOf(data, 30000));
        start(info(item("/part.flv", 60000)));
        runToEnd();
        assertEquals("finished", last());
        // Exactly one request is expected, with the range shown, and the finished file must equal
        // the served data.
        assertEquals(Arrays.asList("/part.flv bytes=13616-60000"), ranges);
        assertArrayEquals(data, Files.readAllBytes(new File(folder.getRoot(), "part.flv").toPath()));

        events.clear();
        // The server now replies 200 with all 60000 bytes, and the file must still come out equal
        // to the served data.
        ignoreRange = true;
        Files.write(new File(folder.getRoot(), "part.flv").toPath(), Arrays.copyOf(data, 30000));
        start(info(item("/part.flv", 60000)));
        runToEnd();
        assertEquals("finished", last());
        assertArrayEquals("the whole body is written at the resume point", data,
                Files.readAllBytes(new File(folder.getRoot(), "part.flv").toPath()));
    }

    @Test
    public void stoppingCancelsASlowTransfer() throws Exception {
        // 400000 bytes is about 98 chunks at 100 ms each, close to 10 seconds, so there is time to
        // stop it midway.
        chunkDelayMs = 100;
        serve("/slow.flv", 400000);
        DownLoadTask task = start(info(item("/slow.flv", 400000)));
        // Waits for the first progress event, so the stop lands mid-transfer.
        for (int i = 0; i < 100 && !last().startsWith("progress"); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        task.setStoped(true);
        runToEnd();
        assertEquals("cancelled", last());
        // The partial file stays shorter than the whole.
        assertTrue(new File(folder.getRoot(), "slow.flv").length() < 400000);
    }

    @Test
    public void aStalledTransferTimesOut() throws Exception {
        // 10000 bytes is three chunks; after the first, an 8-second pause must make the task
        // report timeout.
        chunkDelayMs = 8000;
        serve("/stall.flv", 10000);
        start(info(item("/stall.flv", 10000)));
        runToEnd();
        assertEquals("timeout", last());
    }

    @Test
    public void checkSegNeedsEveryField() {
        ItemSeg seg = new ItemSeg();
        seg.set_id("1");
        seg.set_Size("1024");
        seg.set_Url("http://127.0.0.1/1.flv");
        seg.setFieldId("flv");
        seg.set_Seconds(7);
        assertTrue(new InnerDownItem().checkSeg(seg));
        seg.set_Url(null);
        // Clearing the URL alone is enough to make checkSeg fail.
        assertFalse(new InnerDownItem().checkSeg(seg));
    }
}
