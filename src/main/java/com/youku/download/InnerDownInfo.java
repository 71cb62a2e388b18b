/*
 * DownInfo extended with the list of segment items to fetch and two byte counters. DownLoadTask
 * reads the items in order and updates hasdownByte with the overall bytes written across all
 * segments.
 */
package com.youku.download;

import java.io.Serializable;
import java.util.List;

public class InnerDownInfo extends DownInfo implements Serializable {

    private static final long serialVersionUID = 3387566243343479679L;

    /**
     * Order matters: DownLoadTask fetches the segments in this list order and computes their byte
     * offsets from it.
     */
    private List<InnerDownItem> downLoadItems;

    /**
     * Overall downloaded bytes, set once a second while a task is running.
     */
    private long hasdownByte;
    
    private long sendedByte;

    public long getSendedByte() {
        return sendedByte;
    }

    public void setSendedByte(long sendedByte) {
        this.sendedByte = sendedByte;
    }

    public List<InnerDownItem> getDownLoadItems() {
        return downLoadItems;
    }

    public void setDownLoadItems(List<InnerDownItem> downLoadItems) {
        this.downLoadItems = downLoadItems;
    }

    public long getHasdownByte() {
        return hasdownByte;
    }

    public void setHasdownByte(long hasdownByte) {
        this.hasdownByte = hasdownByte;
    }
}
