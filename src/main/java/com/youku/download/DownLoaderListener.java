/*
 * Listener for download events with empty default bodies, so a subclass overrides only the events
 * it needs. onPrepared carries size, duration and quality, and onDelete reports removal.
 */
package com.youku.download;

public abstract class DownLoaderListener {
    public void onPrepared(String vid,long totalByte,int totalSec,int videoQuality){};

    public void onStart(String vid){};

    public void onDelete(String vid){};
    
    public void onFinshed(String vid){};

    public void onProgress(String vid, double p, double s){};

    public void onTimeout(String vid){};

    public void onCancelled(String vid){};

    public void onError(String vid, int errorcode, Exception e){};
    
}
