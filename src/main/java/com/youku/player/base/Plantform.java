/*
 * Integer platform codes 10001 to 10003, with OTHER set to 99999.
 */
package com.youku.player.base;

public interface Plantform {
	
	int YOUKU = 10001;
	
	int TUDOU = 10002;
	
	int YOUKU_TV = 10003;
	
	int OTHER = 99999;
	
}
