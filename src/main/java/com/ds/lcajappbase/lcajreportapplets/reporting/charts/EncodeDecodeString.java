package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * Decodes form-urlencoded applet parameters. ENC is shared by all callers and changes for good
 * once changeEncoding runs.
 */
public class EncodeDecodeString {

	private static String ENC = "UTF-8";

	/**
	 * The first call swaps "UTF-8" for the "UTF8" alias. A later call, or a failed alias, falls
	 * back to the encoding of a writer on System.out.
	 */
	private static void changeEncoding() {
		if ("UTF-8".equals(ENC)) {
			ENC = "UTF8";
			try {
				// Probes the alias: getBytes throws UnsupportedEncodingException if the name is
				// unknown.
				"".getBytes(ENC);
				System.err.println("EncodeDecodeString Use Encoding " + ENC);
				return;
			} catch (UnsupportedEncodingException ex1) {
				System.err.println(
						"EncodeDecodeString.changeEncoding UnsupportedEncodingException " + ex1.getMessage());
			}
		}
		try {
			ENC = new OutputStreamWriter(System.out).getEncoding();
			System.err.println("EncodeDecodeString Use Encoding " + ENC);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes a <code>application/x-www-form-urlencoded</code> string using the
	 * current encoding. Consecutive sequences of the form "<i>%xy</i>" are turned
	 * into characters and '+' into a space.
	 *
	 * @param s the <code>String</code> to decode
	 * @return the decoded <code>String</code>, <code>s</code> itself when nothing
	 *         had to be decoded, or an empty string if decoding failed
	 */
	public static String decode(String s) {

		try {
			int numChars = s.length();
			StringBuffer sb = new StringBuffer();
			boolean change = false;

			for (int i = 0; i < numChars;) {
				char c = s.charAt(i);
				switch (c) {
				case '+': {
					sb.append(' ');
					i++;
					change = true;
					break;
				}

				case '%': {
					try {

						/*
						 * (numChars-i)/3 is an upper bound for the number of remaining bytes
						 */
						byte[] bytes = new byte[(numChars - i) / 3];
						// Each escape uses three chars, so "%41%42" gives 6 / 3 = 2 slots.
						int pos = 0;

						// Consecutive escapes are gathered before conversion, so a multi-byte
						// sequence such as "%C3%A9" becomes one character.
						while (((i + 2) < numChars) && (c == '%')) {
							bytes[pos++] = (byte) Integer.parseInt(s.substring(i + 1, i + 3), 16);
							i += 3;
							// Guards charAt at the end. If i == numChars, c stays '%' but the
							// check below fails on i.
							if (i < numChars) {
								c = s.charAt(i);
							}
						}

						/* A trailing, incomplete byte encoding such as "%x" will cause an exception to be thrown */

						if ((i < numChars) && (c == '%')) {
							throw new IllegalArgumentException(
									"URLDecoder: " + "Incomplete trailing escape (%) pattern");
						}

						try {
							sb.append(new String(bytes, 0, pos, ENC));
						} catch (UnsupportedEncodingException ex1) {
							System.err.println(
									"EncodeDecodeString.decode UnsupportedEncodingException " + ex1.getMessage());
							// Retries once with the new encoding. A second failure reaches the
							// outer catch.
							changeEncoding();
							sb.append(new String(bytes, 0, pos, ENC));
						}
					} catch (NumberFormatException e) {
						throw new IllegalArgumentException("URLDecoder: "
								+ "Illegal hex characters in escape (%) pattern - " + e.getMessage());
					}
					change = true;
					break;
				}

				default: {
					sb.append(c);
					i++;
					break;
				}
				}
			}
			// Returns the same instance when no '+' or '%' was seen.
			return (change ? sb.toString() : s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null input, a malformed escape or an encoding failure all end here, giving "" rather
		// than an exception.
		return "";

	}
}
