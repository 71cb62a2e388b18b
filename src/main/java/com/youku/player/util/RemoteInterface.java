/*
 * Holds the three player objects that PlayerUiUtile creates from a loaded APK; callers read them
 * statically, and clear() nulls all three until the next load.
 */
package com.youku.player.util;

import com.youku.player.ui.interf.IBaseMediaPlayer;
import com.youku.player.ui.interf.IGetVideoAdvService;
import com.youku.player.ui.interf.IMediaPlayerDelegate;

public class RemoteInterface {

       public static IMediaPlayerDelegate mediaPlayerDelegate;
       
       public static IBaseMediaPlayer baseMediaPlayer;
       
       public static IGetVideoAdvService getVideoAdvService;
       
       public static void clear(){
              mediaPlayerDelegate = null;
              baseMediaPlayer = null;
              getVideoAdvService = null;
       }
}
