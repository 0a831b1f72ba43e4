/*
 * Maps IP address strings to per-address key bytes, and also exposes one fixed public key and one
 * fixed IV shared by all instances. Entries live until release or releaseAll removes them.
 */
package com.elsatix.cloud.framework.protocol;

import androidx.collection.ArrayMap;

public class ITAKeyCache {

    private final ArrayMap<String, byte[]> mIpKeyCache = new ArrayMap<>();

    private static final String PUBLIC_SECURE_KEY = "ABCDEF0123456789";

    private static final String DEFAULT_IV_STR = "0123456789ABCDEF";

    private static final byte[] sPublicKey = PUBLIC_SECURE_KEY.getBytes();

    private static final byte[] sIV = DEFAULT_IV_STR.getBytes();

    public byte[] getKeyWithIp(String ipAddress) {
        // Returns null for an address with no stored key.
        return mIpKeyCache.get(ipAddress);
    }

    public void update(String ipAddress, byte[] key) {
        mIpKeyCache.put(ipAddress, key);
    }

    public void release(String ipAddress) {
        mIpKeyCache.remove(ipAddress);
    }

    public void releaseAll() {
        mIpKeyCache.clear();
    }

    public byte[] getPublicKey() {
        // Returns the shared static array, not a copy, so writing into it changes the value for
        // every caller.
        return sPublicKey;
    }

    public byte[] getDefaultIV() {
        return sIV;
    }

}
