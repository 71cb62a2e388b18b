/*
 * Callback for a single download task's lifecycle, keyed by video id: prepared, start, finished,
 * progress with speed, timeout, URL gone, cancelled and error.
 */
package com.youku.download;

public interface DownLoadTaskListener {
    public void onPrepared(String vid);

    public void onStart(String vid);

    public void onFinshed(String vid);

    public void onProgress(String vid, double progress, double speed);

    public void onTimeout(String vid);

    public void onUrlGone(String vid);

    public void onCancelled(String vid);

    public void onError(String vid, int errorcode, Exception e);
}
