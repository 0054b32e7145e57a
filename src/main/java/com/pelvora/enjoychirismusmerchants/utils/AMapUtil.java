/*
 * Static helpers for reading trimmed text and testing for blank strings, plus two hex color
 * strings.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.widget.EditText;

/**
 * 高德公共类
 */
public class AMapUtil {
	public final static String HtmlBlack = "#000000";
	public final static String HtmlGray = "#808080";

	/**
	 * Returns "" for a null field, null text or whitespace-only text, otherwise the trimmed text,
	 * e.g. "  ab " gives "ab".
	 */
	public static String getTrimmedText(EditText mEdit) {
		if (mEdit == null || mEdit.getText() == null || mEdit.getText().toString().trim().equals("")) {
			return "";
		} else {
			return mEdit.getText().toString().trim();
		}
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

}
