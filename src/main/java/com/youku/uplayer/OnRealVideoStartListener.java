/*
 * Single callback fired when the main video itself begins playing.
 */
package com.youku.uplayer;

public interface OnRealVideoStartListener {
    /**
     * 真正的video开始播放
     */
    void onRealVideoStart();
}
