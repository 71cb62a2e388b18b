/*
 * Plain, non-serializable holder for a download's identifying and size details: vid, name, total
 * bytes, seconds, quality and playlist path. It has no progress, speed or state flags, so it
 * describes a download without tracking it.
 */
package com.youku.download;

public class DownInfoProxy {
    private String vid;
    private String name;
    /**
     * Zero until a size is known.
     */
    private long totalByte = 0;
    private int totalSec;
    private int videoQuality;
    private String m3u8Path;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTotalByte() {
        return totalByte;
    }

    public void setTotalByte(long totalByte) {
        this.totalByte = totalByte;
    }

    public int getTotalSec() {
        return totalSec;
    }

    public void setTotalSec(int totalSec) {
        this.totalSec = totalSec;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }
}
