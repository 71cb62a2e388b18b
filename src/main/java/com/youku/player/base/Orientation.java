package com.youku.player.base;

/**
 * This enum class indicating the orientation of player<br/>
 */
public enum Orientation {
	//横屏
	LAND, // horizontal 
	//竖屏
	VERTICAL // vertical
}
