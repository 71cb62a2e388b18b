/*
 * Sends one view-count URL as an HTTP POST on a background thread. On failure, when retry is
 * enabled (the default), the URL is appended through StatisticsDataManager.write so
 * OfflineStatistics can resend it later.
 */
package com.youku.statistics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.baseproject.utils.Profile;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 系统VV统计
 */
public class StatisticsTask extends AsyncTask<Void, Void, Void> {
    /**
     * Defaults to true; the three-argument constructor lets callers turn off storing failed URLs.
     */
    private boolean mIsFailRetry = true;
    private String mUrl;
    private Context mContext;

    public StatisticsTask(String url, Context context) {
        mUrl = url;
        // Keeps the application context rather than the caller's, since the task may outlive an
        // Activity.
        this.mContext = context.getApplicationContext();
    }

    public StatisticsTask(String url, boolean isFailRetry, Context context) {
        mIsFailRetry = isFailRetry;
        mUrl = url;
        this.mContext = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... params) {
        boolean isNeedRetry = false;
        HttpURLConnection urlConnection = null;
        try {
            disableConnectionReuseIfNecessary();

            URL url = new URL(mUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // 15 seconds for connecting and 15 for the answer.
            urlConnection.setConnectTimeout(15 * 1000);
            urlConnection.setReadTimeout(15 * 1000);
            urlConnection.setRequestProperty("User-Agent", Profile.User_Agent);
            urlConnection.connect();
            int resultCode = urlConnection.getResponseCode();
            // Any status other than 200, even another 2xx, counts as a failure.
            if (mIsFailRetry && resultCode != HttpURLConnection.HTTP_OK) {
                // 如果返回失败不为200，写入本地数据
                isNeedRetry = true;
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
            // 如果IO异常，写入到文件
            if (mIsFailRetry)
                isNeedRetry = true;
        } catch (Exception e) {
            // Unlike a malformed URL, which is dropped, any other exception is treated as
            // retryable.
            if (mIsFailRetry)
                isNeedRetry = true;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Only when the flag is set; write signals failure by returning false, which is ignored
        // here.
        if (isNeedRetry) {
            StatisticsDataManager.write(mUrl, mContext);
        }
        return null;
    }

    /**
     * 当SDK版本小于8时(android 2.2)，disable Keep-Alive
     */
    private void disableConnectionReuseIfNecessary() {
        // HTTP connection reuse which was buggy pre-froyo
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            // This sets a JVM-wide property, so it affects all later HttpURLConnection use in the
            // process.
            System.setProperty("http.keepAlive", "false");
        }
    }

}
