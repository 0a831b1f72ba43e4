/*
 * Hex text with mixed case becomes bytes, and the way back gives upper case with two digits per
 * byte.
 */
package com.elsatix.cloud.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataUtilTest {
    @Test
    public void hexTextAndBytesRoundTrip() {
        byte[] bytes = DataUtil.hexStringToBytes("FA01A0ff");
        assertArrayEquals(new byte[]{(byte) 0xFA, 0x01, (byte) 0xA0, (byte) 0xFF}, bytes);
        assertEquals("FA01A0FF", DataUtil.byteToHexString(bytes));
    }
}
