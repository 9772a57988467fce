/*
 * Checks EncodeDecodeString.decode: '+' becomes a space and %XX escapes combine into multi-byte
 * characters such as é, an unencoded string comes back as the very same object, and a cut-off or
 * non-hex escape or a null gives an empty string.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EncodeDecodeStringTest {

	@Test
	public void decodesPlusAndMultiByteEscapes() {
		assertEquals("Objects per état:", EncodeDecodeString.decode("Objects+per+%C3%A9tat%3A"));
	}

	@Test
	public void returnsTheSameStringWhenNothingIsEncoded() {
		String plain = "Open";
		assertSame(plain, EncodeDecodeString.decode(plain));
	}

	@Test
	public void givesEmptyForMalformedEscapesAndNull() {
		assertEquals("", EncodeDecodeString.decode("Open%4"));
		assertEquals("", EncodeDecodeString.decode("Open%zz"));
		assertEquals("", EncodeDecodeString.decode(null));
	}
}
