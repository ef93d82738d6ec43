/*
 * Reads a text asset through ResourceHelper line by line and joins the lines with no separator, so
 * line breaks are dropped. An IOException is logged and gives null.
 */
package com.jallatro.tools;

import android.util.Log;

import com.jallatro.riskSnipe2.ResourceHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class TextReader {
	public static String readAssetText(String filename) {
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(ResourceHelper.openAssetOrThrow(filename)));
			String line = null;
			while (true) {
				if ((line = br.readLine()) == null) {
					break;
				}
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("JSON", "无法读取文件");
			return null;
		}
		return sb.toString();
	}
}
