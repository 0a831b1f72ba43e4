/*
 * Static helpers with no shared state: hex formatting of int and byte arrays, bounded byte-array
 * comparison and copying, and big-endian conversion between long and byte arrays. They also
 * provide a length-prefixed framing scheme, with combineBytesWithEachLengthAtFront as encoder and
 * divideLengthBasedValues as decoder. The rest cover MD5 digests, parsing of hex identity strings,
 * lookup of a local IPv4 address, regex checks on e-mail and phone text, and a scan of running
 * services. The identity helpers build on bytesToHexString and on ByteBuffer's default big-endian
 * order, so longToBytes, bytesToLong and transformIdentityToLong agree on which byte is most
 * significant.
 */
package com.elsatix.cloud.framework.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ITAUtilities {

    /*********************************************************
     * 类似于数组的join方法
     * @param arrayValues int的某个数组
     * @param jointString 分隔符
     * @return 各元素的十六进制字符串用分隔符连接的结果
     */
    public static String integersToHexString(int[] arrayValues, String jointString) {
        if (arrayValues == null || arrayValues.length == 0) {
            return "";
        }

        if (jointString == null) {
            jointString = "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i : arrayValues) {
            // No zero padding is added, and negative values print as eight two's-complement
            // digits, so {10, 255, -1} joined by ":" gives "A:FF:FFFFFFFF".
            builder.append(Integer.toHexString(i).toUpperCase(Locale.getDefault()));
            builder.append(jointString);
        }

        // Every element appended a trailing separator, so trimming one separator's length removes
        // only the last one; a null separator became "" above, so this subtracts zero.
        builder.setLength(builder.length() - jointString.length());
        return builder.toString();
    }

    /*********************************************************
     * 类似于数组的join方法
     * @param arrayValues byte的某个数组
     * @param jointString 分隔符
     * @return 各元素的两位十六进制字符串用分隔符连接的结果
     */
    public static String bytesToHexString(byte[] arrayValues, String jointString) {
        if (arrayValues == null || arrayValues.length == 0) {
            return "";
        }

        if (jointString == null) {
            jointString = "";
        }

        StringBuilder builder = new StringBuilder();
        for (byte b : arrayValues) {
            // Masking with 0xFF stops sign extension, so (byte)0xF0 prints "F0" rather than
            // "FFFFFFF0"; single digits get a leading zero, so {0x05, 0xAB} joined by "-" gives
            // "05-AB".
            String hex = Integer.toHexString(b & 0xFF).toUpperCase(Locale.getDefault());
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            builder.append(hex);
            builder.append(jointString);
        }

        builder.setLength(builder.length() - jointString.length());
        return builder.toString();
    }

    /**
     * True when the first length bytes match, false if either array is null or shorter than
     * length; bytes past length are ignored, and a length of zero gives true for any two non-null
     * arrays.
     */
    public static boolean isByteArrayEquals(byte[] arrayA, byte[] arrayB, int length) {
        if (arrayA == null
                || arrayB == null
                || arrayA.length < length
                || arrayB.length < length) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            if (arrayA[i] != arrayB[i]) {
                return false;
            }
        }

        return true;
    }

    public static byte[] copyByteArray(byte[] array, int offset, int length) {
        // Returns null when the array is null or offset + length runs past its end; {1,2,3,4} with
        // offset 1 and length 2 gives {2,3}.
        if (array == null || offset + length > array.length) {
            return null;
        }

        byte[] result = new byte[length];

        for (int i = 0; i < length; i++){
            result[i] = array[offset + i];
        }
        return result;
    }

    /**********************************************************
     * IP Utilities
     */
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order, skipping
            // IPv6 addresses; null when none is found or when listing the interfaces throws, which
            // is logged.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ITALogger.e("Local IP Missing", ex);
        }
        return null;
    }

    /**********************************************************
     * Byte Utilities
     */
    public static long bytesToLong(byte[] b) {
        // The first byte is most significant, so {0x01, 0x02} gives 258; each shift drops the top
        // byte, so only the last eight bytes of a longer array affect the result, and eight-byte
        // input reverses longToBytes.
        long result = 0;
        for(int i = 0; i < b.length; i++) {
            result <<= 8;
            result |= (b[i] & 0xFF);
        }
        return result;
    }

    public static byte[] longToBytes(long k) {
        byte[] b = new byte[8];
        // ByteBuffer writes big-endian by default, so the most significant byte lands at index 0
        // of the eight-byte result.
        ByteBuffer bb = ByteBuffer.wrap(b);
        bb.putLong(k);
        return b;
    }

    /**
     * Each array becomes zero or more 255-prefixed 254-byte chunks followed by one plain length
     * byte (0 to 254) and the rest. A 300-byte array encodes as 255, 254 bytes, 46, 46 bytes; an
     * empty array encodes as a single 0. A final length never reaches 255, so that value only
     * marks continuation.
     */
    public static byte[] combineBytesWithEachLengthAtFront(byte[]... byteArrays){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (byte[] bytes : byteArrays) {
            int length = bytes.length;
            int offset = 0;
            while (length > 254) {
                bos.write(255);
                bos.write(bytes, offset, 254);
                offset += 254;
                length -= 254;
            }

            bos.write(length);
            bos.write(bytes, offset, length);
        }
        return bos.toByteArray();
    }

    public static List<byte[]> divideLengthBasedValues(byte[] allValues) {
        List<byte[]> mergedValues = new ArrayList<byte[]>();
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        for (int seek = 0; seek < allValues.length; ) {
            // A 255 prefix appends the next 254 bytes to the pending buffer; any other value
            // appends that many bytes and closes the element. The 300-byte example thus returns as
            // one array, and the buffer is reset after each element.
            int len = allValues[seek++] & 0xFF;
            if (len == 255) {
                arrayOutputStream.write(allValues, seek, 254);
                seek += 254;
            } else {
                arrayOutputStream.write(allValues, seek, len);
                mergedValues.add(arrayOutputStream.toByteArray());
                arrayOutputStream.reset();
                seek += len;
            }
        }

        return mergedValues;
    }

    public static byte[] encodeMD5(String str) {
        try {
            // Returns the 16-byte digest of the string's bytes in the platform default charset, or
            // null with a log entry if MD5 is unavailable.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            return md.digest();
        } catch (NoSuchAlgorithmException ex) {
            ITALogger.e("Can't encode to md5 string", ex);
            return null;
        }
    }

    /**********************************************************
     * Data Utilities
     */
    public static byte[] transformIdentityToBytes(String identityInString) {
        // Reads two hex digits per byte in either case, so "0a1B" gives {0x0A, 0x1B}; a trailing
        // odd character is ignored, and a non-hex digit makes parseInt throw
        // NumberFormatException.
        int length = identityInString.length() / 2;
        byte[] bytesValue = new byte[length];
        for (int i = 0; i < length; i++) {
            int intValue = Integer.parseInt(identityInString.substring(i * 2, (i + 1) * 2), 16);
            bytesValue[i] = (byte) intValue;
        }

        return bytesValue;
    }

    public static String transformBytesToIdentity(byte[] bytes) {
        // Uppercase hex with no separator, the form transformIdentityToBytes parses back.
        return bytesToHexString(bytes, "");
    }

    public static long transformIdentityToLong(String identityInString) {
        byte[] bytes = transformIdentityToBytes(identityInString);
        // Reads the first eight bytes big-endian, so the identity needs at least 16 hex digits and
        // later digits are ignored; "000000000000010A" gives 266.
        return ByteBuffer.wrap(bytes).getLong();
    }

    /**********************************************************
     * Textual Utilities
     */
    public static boolean isEmailAddressAvailable(String emailAddress) {
        return Pattern.compile("^([-_]?[a-zA-Z0-9]++([-_][a-zA-Z0-9]++)*+)?+@[-_]?[a-zA-Z0-9]++([-_][a-zA-Z0-9]++)*+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$").matcher(emailAddress).matches();
    }

    /**********************************************************
     * Phone number Utilities
     */
    public static boolean isPhoneNumberAvailable(String phoneNumber) {
        // Matches eleven characters: a leading 1, one character from the bracketed set, then nine
        // digits, as in 13912345678.
        return Pattern.compile("^1[3|4|5|7|8]\\d{9}$").matcher(phoneNumber).matches();
    }

    /**********************************************************
     * Asserting tools
     */
    public static boolean isProessRunning(Context context, String processName) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 50 running services returned are checked, by full class name against
        // processName; the loop continues after a match and returns true if any checked service
        // matched.
        List<ActivityManager.RunningServiceInfo> services = mActivityManager.getRunningServices(50);

        boolean available = false;
        for (ActivityManager.RunningServiceInfo service : services){
            if (service.service.getClassName().equals(processName)){
                available = true;
            }
        }

        return available;
    }
}
