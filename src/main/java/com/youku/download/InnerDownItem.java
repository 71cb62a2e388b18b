/*
 * One segment of a video download, holding its index, local file name, expected length in bytes,
 * source URL and duration in seconds. The expected length is also used to decide whether a file is
 * complete and to set the end of the Range request. checkSeg checks a segment description from the
 * player before it is used.
 */
package com.youku.download;

import com.youku.player.goplay.ItemSeg;
import com.youku.player.util.ValidateUtil;

import java.io.Serializable;

public class InnerDownItem implements Serializable {

    private int inx;

    private String fileName;

    /**
     * Stored as an int, so one segment's length is capped at Integer.MAX_VALUE bytes.
     */
    private int contentLength;

    private String url;

    private int intSeconds;

    private static final long serialVersionUID = 4828943654269505282L;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getInx() {
        return inx;
    }

    public void setInx(int inx) {
        this.inx = inx;
    }

    public int getIntSeconds() {
        return intSeconds;
    }

    public void setIntSeconds(int intSeconds) {
        this.intSeconds = intSeconds;
    }

    /**
     * Returns true only when every checked field of the given segment passes ValidateUtil.isValid:
     * id, size, URL, field id and seconds. It reads nothing from this instance.
     */
    public boolean checkSeg(ItemSeg vSeg) {
        if (ValidateUtil.isValid(vSeg.get_id()) && ValidateUtil.isValid(vSeg.get_Size())
                && ValidateUtil.isValid(vSeg.get_Url()) && ValidateUtil.isValid(vSeg.getFieldId())
                && ValidateUtil.isValid(Integer.valueOf(vSeg.get_Seconds()))) {
            return true;
        } else
            return false;
    }

}
