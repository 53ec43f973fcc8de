/*
 * Returns the MD5 digest of a string as lowercase hex, encoding the string with the platform
 * default charset.
 */
package com.miui.media.android.core.util;

import java.security.NoSuchAlgorithmException;

public class Md5Util {
	
	/**
	 * 利用Java原生的摘要实现类。
	 **/
	public static String md5(String val) {
		StringBuilder sb = new StringBuilder();
		try {
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			byte[] valBytes = val.getBytes();
			md.update(valBytes, 0, valBytes.length);
			byte[] mdbytes = md.digest();
			int temp;
			for (int i = 0; i < mdbytes.length; i++) {
				temp = mdbytes[i] & 0xff;
				// Bytes below 16 get a leading zero so each byte takes two digits, giving 32
				// characters in all; for example, 0x0a becomes 0a.
				if (temp < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(temp));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	
}
