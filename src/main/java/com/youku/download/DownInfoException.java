/*
 * Checked exception for download records; its four constructors cover every combination of a
 * message and a cause.
 */
package com.youku.download;

public class DownInfoException extends Exception {

    private static final long serialVersionUID = -3898110882232589693L;

    public DownInfoException() {
    }

    public DownInfoException(String detailMessage) {
        super(detailMessage);
    }

    public DownInfoException(Throwable throwable) {
        super(throwable);
    }

    public DownInfoException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
