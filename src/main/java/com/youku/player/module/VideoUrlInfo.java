/*
 * Carries one video's state as plain mutable data. Public fields hold the source, stream tokens
 * and HLS addresses. Private fields behind getters and setters hold the position, the quality and
 * four per-quality segment lists. The setters keep the list references they are given, so later
 * changes to a passed list show through.
 */
package com.youku.player.module;

import com.youku.player.goplay.ItemSeg;

import java.util.List;

/**
 * What the player knows of the video it plays: where it comes from, its segments per quality, its
 * streams and the state of the play.
 */
public class VideoUrlInfo {
	public enum Source {
		YOUKU, BAIDU, KUAIBO
	}

	public Source mSource = Source.YOUKU;
	public String playType;
	public String token;
	public String oip;
	public String sid;
	public String m3u8HD2;
	public String m3u8HD;
	public String m3u8SD;
	public boolean isHLS;

	private String vid;
	/**
	 * Milliseconds; TrackTest uses 600000 for its videos.
	 */
	private int durationMills;
	/**
	 * ApiBaseManagerTest shows switching to STANDARD storing 2 and HIGHT storing 1; starts at 0.
	 */
	private int currentQuality;
	private int progress;
	private boolean cached;
	/**
	 * Each segment list stays null until set, and ApiBaseManagerTest shows which lists are present
	 * deciding the qualities offered.
	 */
	private List<ItemSeg> vSegHd3;
	private List<ItemSeg> vSegHd2;
	private List<ItemSeg> vSegMp4;
	private List<ItemSeg> vSegFlv;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public int getDurationMills() {
		return durationMills;
	}

	public void setDurationMills(int durationMills) {
		this.durationMills = durationMills;
	}

	public int getCurrentQuality() {
		return currentQuality;
	}

	public void setCurrentQuality(int currentQuality) {
		this.currentQuality = currentQuality;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public boolean isCached() {
		return cached;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

	public List<ItemSeg> getvSegHd3() {
		return vSegHd3;
	}

	public void setvSegHd3(List<ItemSeg> vSegHd3) {
		this.vSegHd3 = vSegHd3;
	}

	public List<ItemSeg> getvSegHd2() {
		return vSegHd2;
	}

	public void setvSegHd2(List<ItemSeg> vSegHd2) {
		this.vSegHd2 = vSegHd2;
	}

	public List<ItemSeg> getvSegMp4() {
		return vSegMp4;
	}

	public void setvSegMp4(List<ItemSeg> vSegMp4) {
		this.vSegMp4 = vSegMp4;
	}

	public List<ItemSeg> getvSegFlv() {
		return vSegFlv;
	}

	public void setvSegFlv(List<ItemSeg> vSegFlv) {
		this.vSegFlv = vSegFlv;
	}
}
