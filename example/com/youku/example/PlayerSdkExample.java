/*
 * Runs the host app's part under Robolectric from start to finish. It gives the player a context
 * and builds a player screen on RemoteInterface's static delegate once PlayerUiUtile.initDex has
 * run. It then lists and switches the qualities of a video that has mp4 and flv segments. Last, it
 * downloads two segments through DownLoadTask from a local HTTP server. The listener prints each
 * callback and raises a flag on any ending one, and the main looper is stepped until that flag is
 * set or 300 rounds pass.
 */
package com.youku.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.baseproject.utils.Profile;
import com.sun.net.httpserver.HttpServer;
import com.youku.download.DownLoadTask;
import com.youku.download.DownLoadTaskListener;
import com.youku.download.InnerDownInfo;
import com.youku.download.InnerDownItem;
import com.youku.player.ApiBaseManager;
import com.youku.player.VideoQuality;
import com.youku.player.goplay.ItemSeg;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.ui.interf.IBasePlayerManager;
import com.youku.player.util.PlayerUiUtile;
import com.youku.player.util.RemoteInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host app's part, run under Robolectric by `mvn -B -q test -P example`. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSdkExample {
    static class PlayerScreen extends IBasePlayerManager {
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // YoukuPlayerConfiguration saves its preferences through this context, so it is set before
        // any player call.
        Profile.mContext = app;

        PlayerUiUtile.initDex(app);
        PlayerScreen screen = new PlayerScreen();
        screen.mediaPlayerDelegate = RemoteInterface.mediaPlayerDelegate;
        VideoUrlInfo video = new VideoUrlInfo();
        // ApiBaseManagerTest shows a video with mp4 segments accepting HIGHT and storing current
        // quality 1.
        video.setvSegMp4(Arrays.asList(new ItemSeg()));
        video.setvSegFlv(Arrays.asList(new ItemSeg()));
        screen.mediaPlayerDelegate.videoInfo = video;
        ApiBaseManager manager = ApiBaseManager.getInstance();
        System.out.println("supported qualities: " + manager.getSupportedVideoQuality(screen));
        System.out.println("switch to HIGHT: " + manager.changeVideoQuality(VideoQuality.HIGHT, screen)
                + ", player quality now " + video.getCurrentQuality());

        // 48 KiB of zeros, served as every segment: 12 chunks of 4096 bytes.
        final byte[] segment = new byte[48 * 1024];
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Each request must carry a Range header: "bytes=" is six characters, so the start
            // offset lies between it and the dash, and "bytes=0-" gives 0.
            int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            // Answers 206 with only the bytes from the offset on, which is 49152 when starting
            // from 0.
            exchange.sendResponseHeaders(206, segment.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // A 30 ms pause per chunk makes a whole segment take about 360 ms, so progress
                // callbacks get a chance to fire.
                for (int at = from; at < segment.length; at += 4096) {
                    out.write(segment, at, Math.min(4096, segment.length - at));
                    Thread.sleep(30);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();

        List<InnerDownItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            InnerDownItem item = new InnerDownItem();
            item.setFileName(new File(app.getFilesDir(), "seg" + i + ".flv").getAbsolutePath());
            // The handler ignores the path, so both items receive the same bytes.
            item.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/seg" + i + ".flv");
            item.setContentLength(segment.length);
            items.add(item);
        }
        InnerDownInfo info = new InnerDownInfo();
        info.setVid("demo");
        info.setDownLoadItems(items);
        // A one-element array lets the anonymous listener set the flag from inside its callbacks.
        final boolean[] ended = {false};
        DownLoadTask task = new DownLoadTask(info);
        task.setTaskListener(new DownLoadTaskListener() {
            public void onPrepared(String vid) { }
            public void onStart(String vid) { System.out.println("download started: " + vid); }
            public void onProgress(String vid, double progress, double speed) {
                System.out.printf("progress %.0f%%, %.1f KB/s%n", progress * 100, speed);
            }
            public void onFinshed(String vid) { ended[0] = true; System.out.println("download finished: " + vid); }
            public void onTimeout(String vid) { ended[0] = true; System.out.println("timeout"); }
            public void onUrlGone(String vid) { ended[0] = true; System.out.println("URL gone"); }
            public void onCancelled(String vid) { ended[0] = true; System.out.println("cancelled"); }
            public void onError(String vid, int code, Exception e) { ended[0] = true; System.out.println("error: " + e); }
        });
        task.execute();
        // Each round advances the paused main looper by one virtual second so posted callbacks and
        // timed work run, then sleeps 100 ms of real time for the worker and server threads.
        for (int i = 0; i < 300 && !ended[0]; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        server.stop(0);
    }
}
