package com.baseproject.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {
	/**
	 * Server clock less device clock, in seconds; 0 until it is known.
	 */
	public static long TIME_STAMP = 0;

	/**
	 * An offset of exactly zero cannot be told from an unknown one.
	 */
	public static boolean isTimeStampValid() {
		return TIME_STAMP != 0;
	}

	/**
	 * The MD5 of the string's UTF-8 bytes as 32 lowercase hex digits.
	 */
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff makes the byte unsigned so %02x gives two digits: -1 gives ff, 10 gives
				// 0a.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Every Java platform must support MD5 and UTF-8.
			throw new IllegalStateException(e);
		}
	}
}
