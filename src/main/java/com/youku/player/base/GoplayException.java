/*
 * Declares an exception type that adds nothing to Exception.
 */
package com.youku.player.base;

public class GoplayException extends Exception {
}
