package com.youku.uplayer;

/**
 * 每次初始化视频列表完成后回调
 */
public interface OnVideoIndexUpdateListener {
    /**
     * @param index 播放第几个节目,从0开始
     * @param videoSum 共有多少个节目
     */
    void onVideoIndexUpdate(int index, int videoSum);
}
