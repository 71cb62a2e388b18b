/*
 * Downloads one segment over HTTP into its local file, resuming from the file's current length
 * with a Range request. run reports its outcome as a code: 0 for done or already complete, 1 for a
 * socket timeout, 2 for other I/O failure, 3 for 404 or 403, and 4 for cancelled. While run is
 * copying, other threads can read currentbyte and can set cancelled.
 */
package com.youku.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class FileDownLoader {

    private volatile boolean cancelled = false;
    private InnerDownItem downLoadItem;
    /**
     * Kept in fields so the exception handlers can close them.
     */
    private RandomAccessFile threadfile;
    private HttpURLConnection http;
    private int blocksize = 4096;
    private long currentbyte;
    private long totalbyte;

    public FileDownLoader(InnerDownItem downLoadItem) {
        this.downLoadItem = downLoadItem;
    }

    public FileDownLoadResult run() {
        FileDownLoadResult result = new FileDownLoadResult();
        result.setCode(0);
        try {
            // Opening in "rw" mode creates the file if it does not exist.
            threadfile = new RandomAccessFile(downLoadItem.getFileName(), "rw");
            // A file already at least as long as the content is treated as finished, with code 0
            // and no network request.
            if (threadfile.length() >= downLoadItem.getContentLength()) {
                threadfile.close();
                
            } else {
                long curlength = threadfile.length();
                // Resuming backs off 4 blocks, 16384 bytes, so the tail of a partly written file
                // is fetched again. Files of 6 blocks, 24576 bytes, or fewer restart from zero.
                // For example, a 100000-byte file resumes at 83616.
                if(curlength>6*blocksize)
                {
                    curlength-=4*blocksize;
                    
                }else{
                    curlength =0;
                }
                URL downurl = new URL(downLoadItem.getUrl());
                http = (HttpURLConnection) downurl.openConnection();
                http.setConnectTimeout(5 * 1000);
                http.setReadTimeout(5 * 1000);
                http.setRequestMethod("GET");
                http.setRequestProperty("Connection", "Keep-Alive");
                http.setRequestProperty("Range", "bytes=" + curlength + "-" + downLoadItem.getContentLength());
                threadfile.seek(curlength);
                int rcode =http.getResponseCode();
                // A 404 or 403 reports the URL as gone, with code 3, and nothing is written.
                if (rcode == HttpURLConnection.HTTP_NOT_FOUND || rcode == HttpURLConnection.HTTP_FORBIDDEN)
                {
                    result.setCode(3);
                    threadfile.close();
                    http.disconnect();
                }else{
                    // A server that ignores the range answers 200 with the whole body, which is
                    // written from the start of the file.
                    if (rcode == HttpURLConnection.HTTP_OK) {
                        threadfile.seek(0);
                    }
                    InputStream inStream = http.getInputStream();
                    byte[] buffer = new byte[blocksize];
                    int count = 0;
                    // Counting starts at the write position: the resume offset, or 0 when a 200
                    // reply reset it.
                    currentbyte =  threadfile.getFilePointer();
                    totalbyte = downLoadItem.getContentLength();
                    while ((count = inStream.read(buffer, 0, blocksize)) != -1) {
                        // Cancellation is checked after each read, so the block just read is
                        // discarded and the loop ends with code 4.
                        if (cancelled) {
                            result.setCode(4);
                            break;
                        }
                        threadfile.write(buffer, 0, count);
                        currentbyte += count;

                    }
                    threadfile.close();
                    inStream.close();
                    http.disconnect();
                }
                

            }

        } catch (SocketTimeoutException e) {
            // Cleanup failures are ignored. For example, threadfile is still null when opening the
            // file itself failed.
            try {
                threadfile.close();
                http.disconnect();
            } catch (Exception e1) {

            }
            result.setCode(1);
            result.setException(e);
        } catch (IOException e) {
            try {
                threadfile.close();
                http.disconnect();
            } catch (Exception e1) {

            }
            result.setCode(2);
            result.setException(e);
        }
        return result;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public long getCurrentbyte() {
        return currentbyte;
    }

    public long getTotalbyte() {
        return totalbyte;
    }

}
