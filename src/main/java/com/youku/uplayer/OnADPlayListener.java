package com.youku.uplayer;

/**
 * Indexes are zero-based; a return value of true means the client handles that step itself.
 */
public interface OnADPlayListener {
    /**
     * @param index 将要播放第几个广告，>=0 
     * @return true:客户端处理开始的逻辑.
     */
    boolean onStartPlayAD(int index);
    /**
     * @param index 播放完了第几个广告，>=0 
     * @return true:客户端处理结束的逻辑.
     */
    boolean onEndPlayAD(int index);
}
