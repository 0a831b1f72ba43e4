/*
 * Converts between bytes, hex text and multi-byte integers, and concatenates arrays. Beware of
 * mixed byte orders: putShort, getShort and getInt(byte[], int, int) are big-endian, while putInt
 * and getInt(byte[], int) are little-endian. Bytes written with putInt must therefore be read back
 * with the two-argument getInt.
 */
package com.elsatix.cloud.framework.util;

import java.util.Arrays;

public class DataUtil {

    public static String byteToHexString(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte data : bytes) {
            // Formatter treats a negative byte as unsigned, so (byte) -1 becomes "FF". Null or
            // empty input returns an empty string.
            builder.append(String.format("%02X", data));
        }
        return builder.toString();
    }

    public static String byteToHexString(byte data) {
        return String.format("%02X", data);
    }

    public static byte[] hexStringToByte(String address, String separator) {
        // The separator is a regular expression. For example, "AA:0B" with ":" gives {(byte) 0xAA,
        // 0x0B}.
        String[] values = address.split(separator);
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Integer.decode parses the part as hex, so "AA" gives 170, which byteValue turns into
            // -86. A part that is not hex throws NumberFormatException.
            Integer intVal = Integer.decode("0x" + values[i]);
            bytes[i] = intVal.byteValue();
        }
        return bytes;
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Integer division drops an odd trailing digit. For example, "1a2B" becomes "1A2B" and
        // yields {0x1A, 0x2B}.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private final static String SOURCE = "0123456789ABCDEF";

    private static byte charToByte(char c) {
        // The index in SOURCE is the digit's value, which is why the string is upper-cased first.
        return (byte) SOURCE.indexOf(c);
    }

    public static int byteToInt(byte data) {
        // Yields the unsigned value 0..255. For example, (byte) 0xF0 gives "F0", which decodes to
        // 240.
        return Integer.decode("0x" + byteToHexString(data));
    }

    public static void putShort(byte[] b, short s, int index) {
        // For example, 0x1234 stores 0x12 at index and 0x34 at index + 1.
        b[index] = (byte) (s >> 8); //高8位
        b[index + 1] = (byte) s;    //低8位
    }

    public static short getShort(byte[] b, int index) {
        // Masking the low byte keeps its sign bits from overwriting the high byte. The cast back
        // to short restores the sign of a value such as 0xFF 0xFF, which gives -1.
        return (short) (((b[index] << 8) | b[index + 1] & 0xff));
    }

    /**
     * 按大端序读取 length 个字节为整型
     */
    public static int getInt(byte[] result, int begin, int length) {
        int res = 0;
        for (int i = 0; i < length; i++) {
            // The first byte gets the highest shift. For example, {0x01, 0x02} with length 2 gives
            // 0x0102 = 258.
            res |= ((result[begin + i] & 0xff) << (length - 1 - i) * 8);
        }
        return res;
    }

    /**
     * 整型转换为4字节的byte数组
     *
     * @param i     整型数字
     * @param bLocl byte数组
     * @param index 开始位
     */
    public static void putInt(byte bLocl[], int i, int index) {
        // The least significant byte goes to index. For example, 0x12345678 is stored as 78 56 34
        // 12.
        bLocl[index + 3] = (byte) (i >> 24);
        bLocl[index + 2] = (byte) (i >> 16);
        bLocl[index + 1] = (byte) (i >> 8);
        bLocl[index + 0] = (byte) (i >> 0);
    }

    /**
     * 4字节的byte数组转换为整型
     *
     * @param bLocl byte数组
     * @param index 开始位
     * @return 返回整型
     */
    public static int getInt(byte[] bLocl, int index) {
        // Reverses putInt. Each byte is masked to 0..255 before shifting so that sign extension
        // does not spill into the higher bytes.
        return ((bLocl[index + 3] & 0xff) << 24) |
                ((bLocl[index + 2] & 0xff) << 16) |
                ((bLocl[index + 1] & 0xff) << 8) |
                ((bLocl[index + 0] & 0xff) << 0);

    }


    public static <T> T[] concat(T[] first, T[] second) {
        // Arrays.copyOf keeps the runtime element type of first and pads the array with nulls,
        // which the second array then overwrites.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

}
