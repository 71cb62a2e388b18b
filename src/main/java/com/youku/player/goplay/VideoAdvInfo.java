/*
 * Declares a class with no fields or methods of its own.
 */
package com.youku.player.goplay;

public class VideoAdvInfo {
}
