package com.youku.player.goplay;

/**
 * One segment of a video: id, size and URL, the field id, and its length in seconds.
 */
public class ItemSeg {
	/**
	 * InnerDownItem.checkSeg needs every field set; a null URL fails it, per DownLoadTaskTest.
	 */
	private String id;
	/**
	 * Size is kept as text; only seconds is numeric.
	 */
	private String size;
	private String url;
	private String fieldId;
	private int seconds;

	public String get_id() {
		return id;
	}

	public void set_id(String id) {
		this.id = id;
	}

	public String get_Size() {
		return size;
	}

	public void set_Size(String size) {
		this.size = size;
	}

	public String get_Url() {
		return url;
	}

	public void set_Url(String url) {
		this.url = url;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public int get_Seconds() {
		return seconds;
	}

	public void set_Seconds(int seconds) {
		this.seconds = seconds;
	}
}
