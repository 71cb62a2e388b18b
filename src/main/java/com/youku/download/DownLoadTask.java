/*
 * Downloads a video's segment files one after another on a background thread and reports to a
 * DownLoadTaskListener. onPreExecute starts a Handler loop that runs once a second and turns the
 * current loader's byte count into overall progress and speed. doInBackground stores the running
 * index in curinx for that loop to read. onPostExecute stops the loop and maps the result code to
 * one listener callback. The listener must be set before execution, because onPreExecute calls
 * onStart on it.
 */
package com.youku.download;

import android.os.Handler;
import android.util.Log;

import com.norroro.async.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class DownLoadTask extends AsyncTask<Void, Double, FileDownLoadResult> {
    private DownLoadTaskListener taskListener;
    private InnerDownInfo downLoadInfo;
    private List<FileDownLoader> fileDownLoaders;
    private long totalByte;
    private boolean stoped = false;
    private String vid;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Wall-clock time and overall byte count at the previous tick, used to compute speed over the
     * last interval.
     */
    private long lastTime;
    private long lastByte;
    private long[] itemStartBytes ;
    private int curinx = 0;

    public DownLoadTask(InnerDownInfo dInfo) {
        this.downLoadInfo = dInfo;
        fileDownLoaders = new ArrayList<FileDownLoader>();
        // itemStartBytes[i] is the total length of all items before item i. For example, lengths
        // 100 and 200 give {0, 100, 300}, which turns the current file's byte count into an
        // overall count.
        itemStartBytes = new long[downLoadInfo.getDownLoadItems().size()+1];
        itemStartBytes[0] = 0;
        for (int i = 0; i < downLoadInfo.getDownLoadItems().size(); i++) {
            
            FileDownLoader fdl = new FileDownLoader(downLoadInfo.getDownLoadItems().get(i));
            fileDownLoaders.add(fdl);
            totalByte += downLoadInfo.getDownLoadItems().get(i).getContentLength();
            itemStartBytes [i+1] = itemStartBytes[i]+ downLoadInfo.getDownLoadItems().get(i).getContentLength();
        }
        vid = downLoadInfo.getVid();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The Handler binds to the looper of the thread running onPreExecute, so each tick runs on
        // that thread, not the worker.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // A stop request cancels every loader, and the tick keeps rescheduling itself
                // until onPostExecute removes it.
                if (stoped) {
                    for (FileDownLoader fditem : fileDownLoaders) {
                        try {
                            fditem.setCancelled(true);
                        } catch (Exception e) {
                        }
                    }
                }
                // Overall bytes are the start offset of the current item plus the bytes its loader
                // has written.
                long lastcompletebyte = itemStartBytes[curinx];
                long cur = fileDownLoaders.get(curinx).getCurrentbyte();
                cur +=lastcompletebyte;
                // The first tick only records a baseline, because lastByte and lastTime are still
                // zero. For example, 2,048,000 bytes one second and 3,072,000 bytes the next gives
                // 1000 KB over 1.0 s, or 1000 KB/s.
                if (cur > 0 && lastByte > 0 && lastTime > 0) {
                    downLoadInfo.setHasdownByte(cur);
                    double segkb = (cur - lastByte) / 1024.0;
                    double segsec = (System.currentTimeMillis() - lastTime) / 1000.0;
                    if(segsec>0)
                    {
                        // Three values are published: the fraction done, the speed in KB per
                        // second, and the overall byte count.
                        publishProgress((double) cur / (double) totalByte, segkb / segsec, Double.valueOf(cur));
                    }
                    
                }
                lastByte = cur;
                lastTime = System.currentTimeMillis();
                // The tick reschedules itself, so it keeps running until its callbacks are
                // removed.
                mHandler.postDelayed(mRunnable, 1000);
            }
        };
        mHandler.postDelayed(mRunnable, 1000);
        taskListener.onStart(vid);
    }

    @Override
    protected FileDownLoadResult doInBackground(Void... params) {
        FileDownLoadResult result = new FileDownLoadResult();
        // Items run in list order, and the first nonzero code stops the loop and becomes the
        // task's result.
        for (int i = 0; i < fileDownLoaders.size(); i++) {
            curinx =i;
            result = fileDownLoaders.get(i).run();
            if (result.getCode() > 0)
                break;
           
        }
        return result;
    }

    @Override
    protected void onPostExecute(FileDownLoadResult result) {
        super.onPostExecute(result);
        // Removing the callbacks ends the once-a-second loop before the result is dispatched.
        mHandler.removeCallbacks(mRunnable);
        mRunnable = null;
        mHandler = null;
        // Codes 1 to 4 mean timeout, I/O error (reported as error code -1), URL gone and
        // cancelled; 0 means finished.
        int res = result.getCode();
        if (res == 1) {
            taskListener.onTimeout(vid);
        } else if (res == 2) {
            taskListener.onError(vid, -1, result.getException());
        } else if (res == 3) {
            taskListener.onUrlGone(vid);
        } else if (res == 4) {
            taskListener.onCancelled(vid);
        } else if (res == 0) {
            taskListener.onFinshed(vid);
        }
    }

    @Override
    protected void onProgressUpdate(Double... values) {
        super.onProgressUpdate(values);
        Double p = values[0];
        // Updates with a null or zero fraction are dropped, and the byte count in values[2] is not
        // forwarded.
        if (p != null && p > 0) {
            Log.e("dservice", curinx+":"+values[0]);
            taskListener.onProgress(vid, values[0], values[1]);
        }

    }

    public void setTaskListener(DownLoadTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }


}
