/*
 * Wraps AES in CBC mode with PKCS5 padding, using the same bytes as both key and IV, and offers
 * overloads for byte[], ByteString, String and split two-part keys. Every overload funnels into
 * encrypt(byte[], byte[]) or decrypt(byte[], byte[]). These two return null on null input or on
 * any cipher failure instead of throwing. generateAesAppRandom yields 8-byte halves that the (low,
 * high) overloads join into a 16-byte key. Because the key doubles as a 16-byte CBC IV, only
 * 16-byte keys get through cipher.init.
 */
package com.elsatix.cloud.framework.util;

import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public static final String TAG = AesUtil.class.getSimpleName();
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CHARSET = "utf-8";

    /**
     * 随机生成8字节
     * @return
     */
    public static byte[] generateAesAppRandom(){
        // Eight bytes are half of a 16-byte key; two such halves are meant for the (low, high)
        // overloads.
        byte[] bytes = new byte[8];

        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);

        return bytes;
    }
    /**
     * 密钥同时用作IV
     * @param appRandom byte[]
     * @param content   byte[]
     * @return byte[]
     */
    public static byte[] encrypt(byte[] appRandom, byte[] content) {
        if (appRandom == null || content == null) {
            return null;
        }
        try {
            // A key that is not 16 bytes fails in cipher.init, since the IV must be 16 bytes; the
            // exception is caught and null is returned.
            SecretKeySpec key = new SecretKeySpec(appRandom, "AES");
            IvParameterSpec iv = new IvParameterSpec(appRandom);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 always adds padding up to the next multiple of 16, so 5 bytes of input give 16
            // bytes of output and 16 bytes give 32.
            byte[] encrypted = cipher.doFinal(content);
            ITALogger.i(TAG, byteToStr(encrypted));
            return encrypted;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | InvalidKeyException
                | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param key     byte[]
     * @param content ByteString
     * @return ByteString
     */
    public static ByteString encrypt(byte[] key, ByteString content) {
        // content.toByteArray() throws on a null content before the null checks in the byte[]
        // overload are reached.
        byte[] result = encrypt(key, content.toByteArray());
        return ByteString.copyFrom(result);
    }

    /**
     * @param key     ByteString
     * @param content byte[]
     * @return ByteString
     */
    public static ByteString encrypt(ByteString key, byte[] content) {
        byte[] result = encrypt(key.toByteArray(), content);
        return ByteString.copyFrom(result);
    }

    /**
     * @param key     String
     * @param content byte[]
     * @return byte[]
     */
    public static byte[] encrypt(String key, byte[] content) {
        // The string's UTF-8 bytes become the key, so a 16-character ASCII string yields the
        // required 16 bytes.
        return encrypt(strToByte(key), content);
    }

    /**
     * @param low     byte[]
     * @param high    byte[]
     * @param content byte[]
     * @return byte[]
     */
    public static byte[] encrypt(byte[] low, byte[] high, byte[] content) {
        byte[] appRandom = new byte[16];
        // The low part fills the front and the high part follows it. For example, two 8-byte
        // halves fill all 16 bytes. A combined length over 16 makes arraycopy throw.
        System.arraycopy(low, 0, appRandom, 0, low.length);
        System.arraycopy(high, 0, appRandom, low.length, high.length);
        return encrypt(appRandom, content);
    }

    /**
     * @param key     byte[]
     * @param content byte[]
     * @return byte[]
     */
    public static byte[] decrypt(byte[] key, byte[] content) {
        if (key == null || content == null) {
            return null;
        }
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(key));
            // A wrong key usually causes BadPaddingException, and a length that is not a multiple
            // of 16 causes IllegalBlockSizeException. Both are caught and end in null.
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException |
                InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param key     byte[]
     * @param content ByteString
     * @return ByteString
     */
    public static ByteString decrypt(byte[] key, ByteString content) {
        byte[] result = decrypt(key, content.toByteArray());
        // Keeps the null from a failed decrypt instead of wrapping it.
        return result == null ? null : ByteString.copyFrom(result);
    }

    /**
     * @param key     ByteString
     * @param content ByteString
     * @return byte[]
     */
    public static byte[] decrypt(ByteString key, ByteString content) {
        return decrypt(key.toByteArray(), content.toByteArray());
    }

    /**
     * @param low     byte[]
     * @param high    byte[]
     * @param content byte[]
     * @return byte[]
     */
    public static byte[] decrypt(byte[] low, byte[] high, byte[] content) {
        // Joins the two parts the same way as encrypt(low, high, content), so both sides must
        // split the key identically.
        byte[] appRandom = new byte[16];
        System.arraycopy(low, 0, appRandom, 0, low.length);
        System.arraycopy(high, 0, appRandom, low.length, high.length);
        return decrypt(appRandom, content);
    }

    private static byte[] strToByte(String str) {
        try {
            // Returns null only if the charset is unsupported, which encrypt then treats as a null
            // key.
            return str.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String byteToStr(byte[] data) {
        return DataUtil.byteToHexString(data);
    }

    /**
     * 使用seed生成RAW byte Array
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }
}
