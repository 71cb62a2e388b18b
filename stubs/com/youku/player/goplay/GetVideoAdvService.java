// Stand-in for the player plug-in's ad service: the real one lives in the player engine's APK,
// which can't be had here. It has no ads, so every request ends in onFailed.
package com.youku.player.goplay;

import android.content.Context;

import com.youku.player.base.GoplayException;
import com.youku.player.ui.interf.IGetVideoAdvService;

public class GetVideoAdvService implements IGetVideoAdvService {
	@Override
	public void getVideoAdv(String vid, boolean isCache, String password, Context context,
			boolean noAdv, boolean isLocal, IGetAdvCallBack getAdvCallBack) {
		getAdvCallBack.onFailed(new GoplayException());
	}

	@Override
	public void getVideoAdv(String vid, boolean isCache, String password, Context context,
			String languageCode, IGetAdvCallBack iGetAdvCallBack) {
		iGetAdvCallBack.onFailed(new GoplayException());
	}
}
