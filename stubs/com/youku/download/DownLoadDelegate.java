// Stand-in for the player plug-in's download manager: the real one lives in the player engine's
// APK, which can't be had here. It keeps DownInfo records by vid in memory and downloads nothing;
// start and stop only flip a record's isstop.
package com.youku.download;

import com.youku.player.VideoQuality;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownLoadDelegate extends IDownLoadDelegate {
    private final Map<String, DownInfo> downInfos = new LinkedHashMap<String, DownInfo>();
    private String saveAbsolutePath;
    private DownLoaderListener listener;
    private boolean startWhenPrepared;

    @Override
    public boolean addNewDownLoad(String url, String vid, VideoQuality type) {
        if (downInfos.containsKey(vid)) {
            return false;
        }
        DownInfo info = new DownInfo();
        info.setVid(vid);
        info.setVideoQuality(type.ordinal());
        downInfos.put(vid, info);
        return startWhenPrepared ? startDownLoad(vid) : true;
    }

    @Override
    public boolean startDownLoad(String vid) {
        return setStopped(vid, false);
    }

    @Override
    public boolean stopDownLoad(String vid) {
        return setStopped(vid, true);
    }

    @Override
    public boolean retryDownLoad(String vid) {
        return startDownLoad(vid);
    }

    private boolean setStopped(String vid, boolean stopped) {
        DownInfo info = downInfos.get(vid);
        if (info == null) {
            return false;
        }
        info.setIsstop(stopped);
        if (!stopped && listener != null) {
            listener.onStart(vid);
        }
        return true;
    }

    @Override
    public boolean deleteDownLoad(String vid) {
        if (downInfos.remove(vid) == null) {
            return false;
        }
        if (listener != null) {
            listener.onDelete(vid);
        }
        return true;
    }

    @Override
    public String getSaveAbsolutePath() {
        return saveAbsolutePath;
    }

    @Override
    public void setSaveAbsolutePath(String aSaveAbsolutePath) {
        saveAbsolutePath = aSaveAbsolutePath;
    }

    @Override
    public List<DownInfo> getDownInfos() {
        return new ArrayList<DownInfo>(downInfos.values());
    }

    @Override
    public DownInfo getDownInfoByVid(String key) {
        return downInfos.get(key);
    }

    @Override
    public void setDownLoaderListener(DownLoaderListener aDownLoaderListener) {
        listener = aDownLoaderListener;
    }

    @Override
    public void setStartWhenPrepared(boolean aStartWhenPrepared) {
        startWhenPrepared = aStartWhenPrepared;
    }
}
