/*
 * Loads player implementation classes from a separate APK at runtime and stores new instances in
 * the static slots of RemoteInterface. There are two routes. isYoukuPlayerServiceAvailable finds
 * an installed app that answers the START action with a matching signature and records its APK and
 * native-library paths, which initialYoukuPlayerService then needs to build a PathClassLoader.
 * initDex instead copies an APK from this app's assets into private storage and loads it with a
 * DexClassLoader. refreshMediaplayerDelegate and getDownLoadDelegate reuse that DexClassLoader, so
 * they depend on an earlier initDex.
 */
package com.youku.player.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.baseproject.utils.Logger;
import com.youku.download.IDownLoadDelegate;
import com.youku.player.ui.interf.IBaseMediaPlayer;
import com.youku.player.ui.interf.IGetVideoAdvService;
import com.youku.player.ui.interf.IMediaPlayerDelegate;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PlayerUiUtile {
	private static final String TAG = PlayerUiUtile.class.getSimpleName();
	/**
	 * Set only by isYoukuPlayerServiceAvailable on a signature match; while null,
	 * initialYoukuPlayerService does nothing.
	 */
	public static String apiPath;
	public static String libPath;
	/**
	 * Created once and then reused, even if apiPath is later changed by another availability
	 * check.
	 */
	static PathClassLoader pathClassLoader;
	/**
	 * Set only when initDex copied the asset without error; null makes refreshMediaplayerDelegate
	 * fall back to a full initDex.
	 */
	private static DexClassLoader dexClassLoader;

	@SuppressLint("NewApi")
	public static boolean isYoukuPlayerServiceAvailable(Context context) {
		// resolveActivity gives null when no installed app declares this action, which yields
		// false.
		Intent intent = new Intent("com.youku.player.api.START");
		PackageManager pm = context.getPackageManager();
		ResolveInfo resolveInfo = pm.resolveActivity(intent,
				PackageManager.GET_INTENT_FILTERS);
		// Only an app signed with this app's key may hand over its code.
		if (resolveInfo != null && pm.checkSignatures(context.getPackageName(),
				resolveInfo.activityInfo.packageName) == PackageManager.SIGNATURE_MATCH) {
			ActivityInfo actInfo = resolveInfo.activityInfo;
			// sourceDir is the other app's APK, later used as the class path for its player
			// classes.
			apiPath = actInfo.applicationInfo.sourceDir;
			libPath = actInfo.applicationInfo.nativeLibraryDir;
			Logger.d(TAG, "libPath: " + libPath);
			return true;
		} else {
			return false;
		}
	}

	@SuppressLint("NewApi")
	public static void initialYoukuPlayerService(Context context) {
		if (apiPath != null) {
			if (pathClassLoader == null) {
				Logger.d(TAG, "initial PathClassLoader");
				pathClassLoader = new PathClassLoader(apiPath, libPath,
						context.getClassLoader());
			}
			Class<?> mediaPlayerDelegateClz;
			Class<?> baseMediaPlayerClz;
			Class<?> getVideoAdvServiceClz;
			// All three classes load before any assignment, so a missing class leaves
			// RemoteInterface unchanged; a failure in the second newInstance leaves only the first
			// slot replaced.
			try {
				mediaPlayerDelegateClz = pathClassLoader
						.loadClass("com.youku.player.plugin.MediaPlayerDelegate");
				baseMediaPlayerClz = pathClassLoader
						.loadClass("com.youku.player.BaseMediaPlayer");
				getVideoAdvServiceClz = pathClassLoader
						.loadClass("com.youku.player.goplay.GetVideoAdvService");
				RemoteInterface.mediaPlayerDelegate = (IMediaPlayerDelegate) mediaPlayerDelegateClz
						.newInstance();
				RemoteInterface.baseMediaPlayer = (IBaseMediaPlayer) baseMediaPlayerClz
						.newInstance();
				RemoteInterface.getVideoAdvService = (IGetVideoAdvService) getVideoAdvServiceClz
						.newInstance();
			} catch (ClassNotFoundException | InstantiationException
					| IllegalAccessException e) {
				Logger.e(TAG, e.toString());
				e.printStackTrace();
			}
		}
	}
	@SuppressLint("NewApi")
	public static void initDex(Context ctx){
		String apkName = "PlayerUIApk.apk";
		boolean result = true;
		File dexDir = ctx.getDir("plugin", Context.MODE_PRIVATE);
		File dexFile = new File(dexDir, apkName);
		// 创建用于存放本地优化后的dex的文件夹
		final File optimizedDexOutputPath = ctx.getDir("dex", Context.MODE_PRIVATE);
		try (InputStream is = ctx.getAssets().open(apkName)) {
			// available() on the asset stream is taken as the asset's size; the copy is skipped
			// when the stored file already has that length, so a same-length file with different
			// content is kept.
			if (dexFile.length() != is.available()) {
				try (FileOutputStream fos = new FileOutputStream(dexFile)) {
					byte[] buffer = new byte[4096];
					int count = 0;
					while ((count = is.read(buffer)) != -1) {
						fos.write(buffer, 0, count);
					}
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			// A failed open, read or write skips loading entirely, and dexClassLoader keeps
			// whatever value it had.
			result = false;
			Logger.d(TAG, "dex error: "+e.toString());
		}
		// 文件拷贝完成，进行加载
		if (result) {
			ApplicationInfo ai = ctx.getApplicationInfo();
			String nativeLibraryDir = null;
			// Levels above FROYO expose nativeLibraryDir; older ones get the conventional lib path
			// built from the package name.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
				nativeLibraryDir = ai.nativeLibraryDir;
			} else {
				nativeLibraryDir = "/data/data/" + ai.packageName + "/lib/";
			}

			Logger.d(TAG, "nativeLibraryDir: " + nativeLibraryDir);
			// The app's own class loader is the parent, so the interface types the new instances
			// are cast to resolve from this app.
			dexClassLoader = new DexClassLoader(dexFile.getAbsolutePath(),
					optimizedDexOutputPath.getAbsolutePath(), nativeLibraryDir,
					ctx.getClassLoader());
			Class<?> mediaPlayerDelegateClz;
			Class<?> baseMediaPlayerClz;
			Class<?> getVideoAdvServiceClz;
			try {
				mediaPlayerDelegateClz = dexClassLoader
						.loadClass("com.youku.player.plugin.MediaPlayerDelegate");
				baseMediaPlayerClz = dexClassLoader
						.loadClass("com.youku.player.BaseMediaPlayer");
				getVideoAdvServiceClz = dexClassLoader
						.loadClass("com.youku.player.goplay.GetVideoAdvService");
				RemoteInterface.mediaPlayerDelegate = (IMediaPlayerDelegate) mediaPlayerDelegateClz
						.newInstance();
				RemoteInterface.baseMediaPlayer = (IBaseMediaPlayer) baseMediaPlayerClz
						.newInstance();
				RemoteInterface.getVideoAdvService = (IGetVideoAdvService) getVideoAdvServiceClz
						.newInstance();
				if (RemoteInterface.mediaPlayerDelegate == null) {
					Logger.e(TAG, "mediaPlayerDelegate == null");
				}
				if (RemoteInterface.baseMediaPlayer == null) {
					Logger.e(TAG, "baseMediaPlayer == null");
				}
				if (RemoteInterface.getVideoAdvService == null) {
					Logger.e(TAG, "getVideoAdvService  == null");
				}
			} catch (ClassNotFoundException | InstantiationException
					| IllegalAccessException e) {
				Logger.e(TAG, e.toString());
				e.printStackTrace();
			}

		}

	
	}
	@SuppressLint("NewApi")
	public static void refreshMediaplayerDelegate(Context ctx){
		// Without a loader, initDex rebuilds all three RemoteInterface slots, not just the
		// delegate.
		if(dexClassLoader==null){
			initDex(ctx);
		}else{
			try {
				Logger.d(TAG, "refreshMediaplayerDelegate");
				// Each call swaps in a new delegate instance; baseMediaPlayer and
				// getVideoAdvService keep their current objects.
				RemoteInterface.mediaPlayerDelegate =(IMediaPlayerDelegate) dexClassLoader.loadClass("com.youku.player.plugin.MediaPlayerDelegate").newInstance();
			} catch (InstantiationException | IllegalAccessException
					| ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	@SuppressLint("NewApi")
	public static IDownLoadDelegate getDownLoadDelegate(){
		// Returns a new instance on every call, or null when initDex has not built a loader or the
		// class cannot be loaded or created.
		if(dexClassLoader!=null){
			Class<?> downLoadDelegateClz;
			try {
				downLoadDelegateClz = dexClassLoader
						.loadClass("com.youku.download.DownLoadDelegate");
				return (IDownLoadDelegate) downLoadDelegateClz.newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
