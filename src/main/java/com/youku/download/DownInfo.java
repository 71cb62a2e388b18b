/*
 * Serializable record of one video download, holding its id, file paths, display name, quality,
 * duration, total size, progress, speed and done, stop and operating flags. The task wrapper is
 * transient, so a deserialized instance has no task attached until setDownLoadTask is called
 * again.
 */
package com.youku.download;

import java.io.Serializable;

public class DownInfo implements Serializable {

    private static final long serialVersionUID = 3387566243343479679L;

    private String vid;

    private String fileAbsPath;

    private String m3u8Path;

    private String name;

    private double progress;

    private double speed;

    private int videoQuality;

    private int totalSec;
    
    private long totalByte;
    

    private boolean done;

    /**
     * Not serialized; null after deserialization.
     */
    private transient IDownLoadTaskWrapper downLoadTask;

    /**
     * A new record starts out stopped and not being operated on.
     */
    private boolean isstop = true;

    private boolean operating = false;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getFileAbsPath() {
        return fileAbsPath;
    }

    public void setFileAbsPath(String fileAbsPath) {
        this.fileAbsPath = fileAbsPath;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public IDownLoadTaskWrapper getDownLoadTask() {
        return downLoadTask;
    }

    public void setDownLoadTask(IDownLoadTaskWrapper downLoadTask) {
        this.downLoadTask = downLoadTask;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean isIsstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public boolean isOperating() {
        return operating;
    }

    public void setOperating(boolean operating) {
        this.operating = operating;
    }

    public int getTotalSec() {
        return totalSec;
    }

    public void setTotalSec(int totalSec) {
        this.totalSec = totalSec;
    }

	public long getTotalByte() {
		return totalByte;
	}

	public void setTotalByte(long totalByte) {
		this.totalByte = totalByte;
	}

}
