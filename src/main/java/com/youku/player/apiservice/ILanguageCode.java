/*
 * Single-method callback that returns a language code string from the implementer.
 */
package com.youku.player.apiservice;

public interface ILanguageCode {
	
	public String getLanCode();
	
}
