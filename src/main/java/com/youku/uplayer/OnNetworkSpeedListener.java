package com.youku.uplayer;

/**
 * Called with a new speed value whenever the measured network speed changes.
 */
public interface OnNetworkSpeedListener {
   
    /**
     * 网络速度更新时回调
     * @param speed
     */
    void onSpeedUpdate(int speed);

}
