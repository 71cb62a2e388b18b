/*
 * Callback receiving the player's current playback position as an int.
 */
package com.youku.uplayer;

public interface OnCurrentPositionUpdateListener {

    void onCurrentPositionUpdate(int position);

}
