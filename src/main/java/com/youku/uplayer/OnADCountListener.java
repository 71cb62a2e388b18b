package com.youku.uplayer;

/**
 * 更新广告计数器
 */
public interface OnADCountListener {
    /**
     * 更新剩余广告数
     * @param count
     */
    void onCountUpdate(int count);
}
