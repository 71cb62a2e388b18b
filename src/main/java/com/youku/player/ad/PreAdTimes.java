/*
 * Two mutable static counters: times starts at 0, TIMESTOHINT at 8.
 */
package com.youku.player.ad;

/**
 * 关闭广告次数
 */
public class PreAdTimes {
	
	public static int times = 0;
	
	public static int TIMESTOHINT = 8;
}
