/*
 * Declares a listener interface that has no methods.
 */
package com.youku.uplayer;

public interface OnHwDecodeErrorListener {
}
