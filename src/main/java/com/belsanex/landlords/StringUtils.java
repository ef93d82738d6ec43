/*
 * Encrypts and decrypts with DES under the fixed key PASSWORD_CRYPT_KEY, and converts between
 * bytes and hex text. The String methods pass cipher text through Base64.encode or decode, while
 * the byte methods work on raw cipher bytes. Every wrapper returns null on any exception.
 */
package com.belsanex.landlords;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StringUtils {
	public static final String PASSWORD_CRYPT_KEY = "KEY_PLACEHOLDER";
	private final static String DES = "DES";

	/**
	 * Emits two upper-case hex digits per byte. & 0xFF stops negative bytes from sign-extending,
	 * so -1 becomes FF, and a single digit gets a leading zero, so 10 becomes 0A.
	 */
	public static String byte2hex(byte[] b) {
		String hs = "";
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			stmp = (Integer.toHexString(b[n] & 0XFF));
			if (stmp.length() == 1)
				hs = hs + "0" + stmp;
			else
				hs = hs + stmp;
		}
		return hs.toUpperCase();
	}

	// 解密
	public static final String decrypt(String data) {
		String result = null;
		try {
			// The plaintext bytes become a String in the platform default charset, whereas
			// decryptBytes decodes them as UTF-8.
			result = new String(decrypt(Base64.decode(data.getBytes("utf-8")),
					PASSWORD_CRYPT_KEY.getBytes("utf-8")));
		} catch (Exception e) {
			return null;
		}
		return result;
	}

	/**
	 * Cipher.getInstance("DES") uses the provider's default mode and padding. DESKeySpec uses the
	 * first 8 key bytes and throws if there are fewer than 8.
	 */
	public static byte[] decrypt(byte[] src, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
		SecretKey securekey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance(DES);
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}

	/**
	 * Takes raw cipher bytes with no Base64 step, the inverse of encryptBytes.
	 */
	public static final String decryptBytes(byte[] data) {
		String result = null;
		try {
			result = new String(decrypt(data, PASSWORD_CRYPT_KEY
					.getBytes("utf-8")), "utf-8");
		} catch (Exception e) {
			return null;
		}
		return result;
	}

	// 加密
	public static final String encrypt(String data) {
		String result = null;
		try {
			// Turns UTF-8 bytes into DES cipher text, then into Base64 text, the inverse of
			// decrypt(String).
			result = new String(Base64.encode(encrypt(data.getBytes("utf-8"),
					PASSWORD_CRYPT_KEY.getBytes("utf-8"))), "UTF-8");
		} catch (Exception e) {
			return null;
		}
		return result;
	}

	public static byte[] encrypt(byte[] src, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
		SecretKey securekey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance(DES);
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}

	/**
	 * Returns raw cipher bytes with no Base64, for use with decryptBytes.
	 */
	public static final byte[] encryptBytes(String data) {
		byte[] result = null;
		try {
			result = encrypt(data.getBytes("utf-8"), PASSWORD_CRYPT_KEY
					.getBytes("utf-8"));
		} catch (Exception e) {
			return null;
		}
		return result;
	}

	/**
	 * Reads each pair of ASCII hex characters, so "0A" gives 10. "FF" parses to 255, and the cast
	 * wraps it to -1, undoing byte2hex. An odd length throws IllegalArgumentException, and a
	 * non-hex pair throws NumberFormatException.
	 */
	public static byte[] hex2byte(byte[] b) {
		if ((b.length % 2) != 0)
			throw new IllegalArgumentException("长度不是偶数");
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			// 每两个十六进制字符转为一个字节
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}
}
