/*
 * Quality levels that ApiBaseManager maps to the player's integer codes.
 */
package com.youku.player;

/**
 * 视频清晰度
 */
public enum VideoQuality {
	
	SUPER, HIGHT, STANDARD, P1080
}
