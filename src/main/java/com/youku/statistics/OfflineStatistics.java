/*
 * Resends view-count URLs left over from failed reports, reading them from StatisticsDataManager
 * and starting one StatisticsTask each.
 */
package com.youku.statistics;

import android.content.Context;

import java.util.ArrayList;

/**
 * 处理离线VV统计
 */
public class OfflineStatistics {
    /**
     * 读取离线vv，并发送VV
     * 
     * @param context
     */
    public void sendVV(Context context) {
        /**
         * 读取上次遗留的没有发送成功的VV
         */
        ArrayList<String> sendFailURLs = StatisticsDataManager.read(context);

        if (sendFailURLs == null || sendFailURLs.isEmpty()) {
            return;
        }

        for (String url : sendFailURLs) {
            // Retry stays on here, so a URL failing again is stored again.
            new StatisticsTask(url, context).execute();
        }
    }
}
