/*
 * Null and emptiness checks by overload: strings count as empty after trimming, and collections,
 * arrays and JSON values count as empty when they have no elements; boxed numbers and plain
 * objects fail only when null.
 */
package com.youku.player.util;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValidateUtil {
	public static boolean isValid(String s) {
		return s != null && !"".equals(s.trim());
	}

	public static boolean isValid(Collection coll) {
		return coll != null && !coll.isEmpty();
	}

	public static boolean isValid(Object obj[]) {
		return obj != null && obj.length != 0;
	}

	public static boolean isValid(Integer integer) {
		return integer != null;
	}

	public static boolean isValid(Long value) {
		return value != null;
	}

	public static boolean isValid(Object obj) {
		return obj != null;
	}

	public static boolean isValid(JSONArray jsonArray) {
		return jsonArray != null && jsonArray.length() != 0;
	}

	public static boolean isValid(JSONObject jsonObject) {
		return jsonObject != null && jsonObject.length() != 0;
	}

	/**
	 * Scans backward from the last character; an empty string passes as numeric, and null throws
	 * on length().
	 */
	public static boolean isNum(String s) {
		for (int i = s.length(); --i >= 0;) {
			if (!Character.isDigit(s.charAt(i)))
				return false;
		}

		return true;
	}
}
