/*
 * Abstract download-management API keyed by video id: add a download from a URL and quality, then
 * start, stop, retry or delete it. It also sets the save directory, lists or looks up DownInfo
 * records, installs a DownLoaderListener, and chooses whether downloads start as soon as they are
 * prepared.
 */
package com.youku.download;

import com.youku.player.VideoQuality;

import java.util.List;

public abstract class IDownLoadDelegate {

    public  abstract boolean addNewDownLoad(String url, String vid, VideoQuality type);

    public  abstract boolean startDownLoad(String vid);

    public  abstract boolean stopDownLoad(String vid);

    public  abstract boolean retryDownLoad(String vid);


    public  abstract boolean deleteDownLoad(String vid);


    public  abstract String getSaveAbsolutePath() ;

    public  abstract void setSaveAbsolutePath(String aSaveAbsolutePath) ;

    public  abstract List<DownInfo> getDownInfos() ;


    public  abstract DownInfo getDownInfoByVid(String key) ;


    public abstract void setDownLoaderListener(DownLoaderListener aDownLoaderListener) ;

    public abstract void setStartWhenPrepared(boolean aStartWhenPrepared);

}
