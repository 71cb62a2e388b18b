package com.youku.download;

/**
 * Abstract control over one download task: it is initialised with an InnerDownInfo and given a
 * DownLoadTaskListener. Callers can start, stop, retry or force-stop it, query its state, and
 * request playlist generation.
 */
public abstract class  IDownLoadTaskWrapper {
    
    public abstract boolean start() ;

    public abstract boolean stop(); 

    public abstract boolean retry();

    public abstract boolean isStop() ;

    public abstract boolean isPrepared() ;

    public abstract void forceStop() ;

    public abstract int genrateM3U8();

    public abstract void setListener(DownLoadTaskListener listener) ;
    
    public abstract void init(InnerDownInfo aDownInfo);

}
