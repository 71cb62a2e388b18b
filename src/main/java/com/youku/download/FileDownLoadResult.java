package com.youku.download;

/**
 * Outcome of one download: code 0 finished, 1 timeout, 2 error, 3 URL gone, 4 cancelled, with the
 * exception behind a timeout or an error.
 */
public class FileDownLoadResult {
    /**
     * Defaults to 0, so a result whose code is never set reads as finished.
     */
    private int code;
    /**
     * Stays null unless setException is called.
     */
    private Exception exception;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
