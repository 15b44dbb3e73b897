/*
 * Converts strings to and from uppercase hex DES ciphertext using two schemes that share lazily
 * built static settings. The fixed-IV pair, encryptSplit/encryptFixedIv and decryptFixedIv, passes
 * an explicit IV and a full transformation string. encrypt uses the random-IV pair instead, which
 * requests the cipher by algorithm name alone and supplies a SecureRandom. Each path calls
 * initKeys first. Failures are swallowed: encryption returns "", fixed-IV decryption retries with
 * the random-IV scheme, and that scheme returns "" on failure. Text beyond a split length travels
 * as plain text after the "~`|`~" marker.
 */
package com.veltavex.ArticleShow_ZheLi;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class DesCrypto {
	/**
	 * These five statics start empty and are filled by initKeys on first use. They are shared by
	 * all methods and never reset.
	 */
	private static String keyMaterial = "";
	private static String charsetName = "";
	private static String keyAlgorithm = "";
	private static String transformation = "";
	private static String ivMaterial = "";

	/**
	 * Output from this method is read back only through decryptFixedIv's fallback to
	 * decryptRandomIv.
	 */
	protected static String encrypt(String s) {
		return encryptRandomIv(s);
	}

	// Text beyond splitLength is appended unencrypted after the "~`|`~" separator.
	protected static String encryptSplit(String value, int splitLength) {
		String encryptedString = "";
		String valueExtra = "";
		boolean valueExtraExists = false;
		initKeys();

		try {
			// For example, with splitLength 4 the input "abcdefg" encrypts only "abcd" and yields
			// HEX~`|`~efg.
			if (value.length() > splitLength) {
				valueExtra = value.substring(splitLength, value.length());
				value = value.substring(0, splitLength);
				valueExtraExists = true;
			}

			Cipher cipher = Cipher.getInstance(transformation);

			// The DES key here is built from ivMaterial, the same bytes as the IV, not from
			// keyMaterial. decryptFixedIv builds its key the same way so the two match.
			DESKeySpec keySpec = new DESKeySpec(ivMaterial.getBytes(charsetName));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyAlgorithm);
			SecretKey key = keyFactory.generateSecret(keySpec);

			IvParameterSpec iv = new IvParameterSpec(ivMaterial.getBytes(charsetName));

			cipher.init(Cipher.ENCRYPT_MODE, key, iv);

			encryptedString = toHex(cipher.doFinal(value.getBytes(charsetName)))
					.toUpperCase();
			if (valueExtraExists) {
				encryptedString = encryptedString + "~`|`~" + valueExtra;
			}
		} catch (Exception e) {
			encryptedString = "";
		}
		return encryptedString;

	}

	/**
	 * Each byte becomes two uppercase hex digits. Masking with 0xff keeps negative bytes in the
	 * range 00 to FF: (byte)-1 gives "FF", and 10 gives "a", which is padded to "0A".
	 */
	private static String toHex(byte[] buf) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			String hex2 = Integer.toHexString(0x00ff & buf[i]);
			if (hex2.length() == 1) {
				hex2 = '0' + hex2;
			}
			strBuf.append(hex2.toUpperCase());
		}
		return strBuf.toString();
	}

	// Assembles the key, charset and cipher names from characters of a scrambled table.
	private static void initKeys() {
		if (keyMaterial.equals("")) {
			String keyMaterialKey = "|#a$Fv%z1&tx-'3(sm)K*+2cETY4K,Gn39p}5rcT~Q-08q.dXe(/gj2fD:k6;ybFu<E=>?Sh@8lSiA[w9o]U^_`b{BC:?TUI(*kji{eRgP";
			keyMaterial = keyMaterial
					+ keyMaterialKey.substring(22, 23)
					+ keyMaterialKey.substring(43, 44)
					+ keyMaterialKey.substring(8, 9)
					+ keyMaterialKey.substring(54, 55);

			keyMaterial = keyMaterial
					+ keyMaterialKey.substring(2, 3)
					+ keyMaterialKey.substring(62, 63)
					+ keyMaterialKey.substring(23, 24)
					+ keyMaterialKey.substring(47, 48);
		}

		if (charsetName.equals("")) {
			String charsetNameKey = "|#a$Fv%z1&tx-'3(sm)K*+2cETY4K,Gn39p}5rcT~Q-08q.dXe(/gj2fD:k6;ybFu<E=>?Sh@8lSiA[w9o]U^_`b{BC:?TUI(*kji{eRgP";
			charsetName = charsetName
					+ charsetNameKey.substring(83, 84)
					+ charsetNameKey.substring(39, 40)
					+ charsetNameKey.substring(4, 5)
					+ charsetNameKey.substring(12, 13);

			charsetName = charsetName
					+ charsetNameKey.substring(44, 45);
		}

		if (keyAlgorithm.equals("")) {
			String keyAlgorithmKey = "|#a$Fv%z1&tx-'3(sm)K*+2cETY4K,Gn39p}5rcT~Q-08q.dXe(/gj2fD:k6;ybFu<E=>?Sh@8lSiA[w9o]U^_`b{BC:?TUI(*kji{eRgP";
			keyAlgorithm = keyAlgorithm
					+ keyAlgorithmKey.substring(56, 57)
					+ keyAlgorithmKey.substring(24, 25)
					+ keyAlgorithmKey.substring(70, 71);
		}

		if (transformation.equals("")) {
			String transformationKey = "|#a$Fv%z1&tx-'3(sm)K*+2cETY4K,Gn39p}5rcT~Q-08q.dXe(/gj2fD:k6;ybFu<E=>?Sh@8lSiA[w9o]U^_`b{BC:?TUI(*kji{eRgP";
			// The transformation begins with keyAlgorithm, which the block above has already
			// filled. If this block ran first, the string would start without it and never be
			// rebuilt, because it would no longer be empty.
			transformation = transformation
					+ keyAlgorithm
					+ transformationKey.substring(51, 52)
					+ transformationKey.substring(90, 91)
					+ transformationKey.substring(89, 90)
					+ transformationKey.substring(90, 91);

			transformation = transformation
					+ transformationKey.substring(51, 52)
					+ transformationKey.substring(105, 106)
					+ transformationKey.substring(19, 20)
					+ transformationKey.substring(90, 91);

			transformation = transformation
					+ transformationKey.substring(70, 71)
					+ transformationKey.substring(36, 37)
					+ transformationKey.substring(105, 106)
					+ transformationKey.substring(2, 3);

			transformation = transformation
					+ transformationKey.substring(47, 48)
					+ transformationKey.substring(47, 48)
					+ transformationKey.substring(76, 77)
					+ transformationKey.substring(31, 32);

			transformation = transformation
					+ transformationKey.substring(52, 53);
		}

		if (ivMaterial.equals("")) {
			String ivMaterialKey = "|#a$Fv%z1&tx-'3(sm)K*+2cETY4K,Gn39p}5rcT~Q-08q.dXe(/gj2fD:k6;ybFu<E=>?Sh@8lSiA[w9o]U^_`b{BC:?TUI(*kji{eRgP";
			ivMaterial = ivMaterial
					+ ivMaterialKey.substring(15, 16)
					+ ivMaterialKey.substring(51, 52)
					+ ivMaterialKey.substring(13, 14)
					+ ivMaterialKey.substring(12, 13);

			ivMaterial = ivMaterial
					+ ivMaterialKey.substring(40, 41)
					+ ivMaterialKey.substring(86, 87)
					+ ivMaterialKey.substring(22, 23)
					+ ivMaterialKey.substring(56, 57);
		}
	}

	/**
	 * Passing Integer.MAX_VALUE as the split length means the whole string is encrypted and no
	 * "~`|`~" tail is ever added.
	 */
	public static String encryptFixedIv(String s) {
		return encryptSplit(s, Integer.MAX_VALUE);
	}

	// Falls back to the random-IV scheme when the fixed-IV decryption fails.
	protected static String decryptFixedIv(String encryptedString) {
		String value = "";
		String valueExtra = "";
		String hexValue = encryptedString;
		boolean valueExtraExists = false;
		initKeys();

		try {
			// The split is made at the first marker. Everything after the marker is appended
			// unchanged to the decrypted head.
			if (encryptedString.contains("~`|`~")) {
				valueExtra = encryptedString.substring(encryptedString.indexOf("~`|`~") + "~`|`~".length(), encryptedString.length());
				hexValue = encryptedString.substring(0, encryptedString.indexOf("~`|`~"));
				valueExtraExists = true;
			}

			byte[] rawValue = fromHex(hexValue);

			Cipher cipher = Cipher.getInstance(transformation);

			DESKeySpec keySpec = new DESKeySpec(ivMaterial.getBytes(charsetName));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyAlgorithm);
			SecretKey key = keyFactory.generateSecret(keySpec);

			IvParameterSpec iv = new IvParameterSpec(ivMaterial.getBytes(charsetName));

			cipher.init(Cipher.DECRYPT_MODE, key, iv);

			byte[] decryptedValue = cipher.doFinal(rawValue);

			// The decrypted bytes are read with the platform default charset, not charsetName.
			value = new String(decryptedValue);
			if (valueExtraExists) {
				value = value + valueExtra;
			}
		} catch (Exception e) {
			// The original input is passed with its marker and tail, so decryptRandomIv redoes the
			// split itself.
			value = decryptRandomIv(encryptedString);
		}

		return value;

	}

	private static String encryptRandomIv(String s) {
		String encryptedString = "";
		String valueExtra = "";
		boolean valueExtraExists = false;
		// A length can never exceed Integer.MAX_VALUE, so the split branch below never runs and
		// the whole string is encrypted.
		int maxLength = Integer.MAX_VALUE;
		initKeys();

		try {
			if (s.length() > maxLength) {
				valueExtra = s.substring(maxLength, s.length());
				s = s.substring(0, maxLength);
				valueExtraExists = true;
			}

			SecureRandom sr = new SecureRandom();
			// Unlike the fixed-IV path, the key comes from keyMaterial, and the cipher is
			// initialised with only a SecureRandom and no IV spec.
			DESKeySpec dks = new DESKeySpec(keyMaterial.getBytes(charsetName));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyAlgorithm);
			SecretKey key = keyFactory.generateSecret(dks);

			Cipher cipher = Cipher.getInstance(keyAlgorithm);

			cipher.init(Cipher.ENCRYPT_MODE, key, sr);

			byte data[] = s.getBytes(charsetName);

			byte encryptedData[] = cipher.doFinal(data);

			encryptedString = toHex(encryptedData);
			if (valueExtraExists) {
				encryptedString = encryptedString + "~`|`~" + valueExtra;
			}

		} catch (Exception e) {
			encryptedString = "";
		}
		return encryptedString;
	}

	/**
	 * Uses the same key setup as encryptRandomIv so that its output round-trips. Any failure
	 * returns "".
	 */
	private static String decryptRandomIv(String s) {
		String value = "";
		String valueExtra = "";
		boolean valueExtraExists = false;

		initKeys();
		try {
			if (s.contains("~`|`~")) {
				valueExtra = s.substring(s.indexOf("~`|`~") + "~`|`~".length(), s.length());
				s = s.substring(0, s.indexOf("~`|`~"));
				valueExtraExists = true;
			}

			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(keyMaterial.getBytes(charsetName));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyAlgorithm);
			SecretKey key = keyFactory.generateSecret(dks);

			Cipher cipher = Cipher.getInstance(keyAlgorithm);
			cipher.init(Cipher.DECRYPT_MODE, key, sr);

			byte encryptedData[] = fromHex(s);

			byte decryptedData[] = cipher.doFinal(encryptedData);

			value = new String(decryptedData);
			if (valueExtraExists) {
				value = value + valueExtra;
			}
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	/**
	 * Reads two characters per byte, high digit first: "0A" gives 0*16+10 = 10, and "FF" gives
	 * 255, which the cast stores as -1. A trailing odd character is dropped by the integer
	 * division, a non-hex character throws NumberFormatException, and an empty string returns
	 * null.
	 */
	private static byte[] fromHex(String s) {
		if (s.length() > 0) {
			byte[] toReturn = new byte[s.length() / 2];
			for (int i = 0; i < s.length() / 2; i++) {
				toReturn[i] = (byte) (Integer.parseInt(s.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(s.substring(i * 2 + 1,	i * 2 + 2), 16));
			}
			return toReturn;
		} else {
			return null;
		}
	}
}
