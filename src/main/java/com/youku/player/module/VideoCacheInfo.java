/*
 * Declares a class with no fields or methods of its own.
 */
package com.youku.player.module;

public class VideoCacheInfo {
}
