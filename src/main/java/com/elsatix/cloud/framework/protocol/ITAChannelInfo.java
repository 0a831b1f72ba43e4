/*
 * Tracks one channel's state under an id: which network paths it can use (a bitmask), its IP
 * address, the protocol version (1.0 by default), a rolling sequence number, one security flag
 * byte, and pending commands with their timeout runnables. A send sequence takes a number from
 * sequensor, stamps it on an ITACommandHolder and calls recordCommand. A reply or timeout then
 * looks the command up by that number with remenberCommand and remenberTimout, and calls
 * forgetCommand to drop both entries. updateNetworkType and isAvailableForNetwork share the
 * bitmask, which isActived checks for any set bit.
 */
package com.elsatix.cloud.framework.protocol;

import android.util.Log;
import android.util.SparseArray;

/**
 * 通道信息
 */
public class ITAChannelInfo {

    private String mId;

    private String mIpAddress;

    public static final int NETWORK_TYPE_OFFLINE = 0;

    public static final int NETWORK_TYPE_WLAN = 1;

    public static final int NETWORK_TYPE_INTERNET = 2;

    /**
     * No method in this class changes this field, so getFlag always returns 0.
     */
    private int mFlag = 0;

    /**
     * Bitmask of NETWORK_TYPE_WLAN (1) and NETWORK_TYPE_INTERNET (2); 0 means offline and 3 means
     * both.
     */
    private int mNetworkType;

    private int mMajorVersion;

    private int mMinorVersion;

    private int mSerialNumber;

    /**
     * The only byte holds the bits written by configSecurity: 0x80 encrypt, 0x40 key, 0x20 home
     * key.
     */
    private byte[] mSecureBytes = new byte[1];

    private byte[] mPaddingBytes = new byte[1];

    /**
     * Pending commands and their timeout runnables share the same sequence-number keys.
     * recordCommand and forgetCommand always change both maps together.
     */
    private SparseArray<ITACommandHolder> mCommandCache = new SparseArray<>();

    private SparseArray<Runnable> mTimeCache = new SparseArray<>();

    public ITAChannelInfo(String id) {
        this.mId = id;
        // 默认版本1.0
        this.mMajorVersion = 1;
        this.mMinorVersion = 0;
    }

    public String getId() {
        return mId;
    }

    public boolean updateNetworkType(int networkType, boolean available) {
        // If the bit already matches the requested state, nothing changes and false is returned.
        if (isAvailableForNetwork(networkType) == available) {
            return false;
        }

        // Clears the bit and sets it again only when the path is available. For example, with 3
        // (both paths) and (WLAN, false), the result is (3 & ~1) | 0 = 2.
        mNetworkType = (mNetworkType & ~networkType) |
                (available ? networkType : NETWORK_TYPE_OFFLINE);

        return true;
    }

    public boolean isActived() {
        return mNetworkType != NETWORK_TYPE_OFFLINE;
    }

    public boolean isAvailableForNetwork(int networkType) {
        // Type 0 is never reported as available, even when other bits are set.
        return networkType != NETWORK_TYPE_OFFLINE &&
                (networkType & mNetworkType) != NETWORK_TYPE_OFFLINE;
    }

    /**
     * @param encrypt ITA数据是否加密
     * @param key     是否使用安全密钥
     * @param homeKey 是否使用家庭密钥
     */
    public void configSecurity(boolean encrypt, boolean key, boolean homeKey) {
        // Rebuilds the whole byte each call, so any flag not passed as true is cleared. For
        // example, (true, true, false) gives 0xC0.
        mSecureBytes[0] = (byte) (
                (encrypt ? 0x80 : 0) |
                        (key ? 0x40 : 0) |
                        (homeKey ? 0x20 : 0));
    }

    public int getNetworkType() {
        return mNetworkType;
    }

    public void updateIpAddress(String ipAddress) {
        this.mIpAddress = ipAddress;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public int getMajorVersion() {
        return mMajorVersion;
    }

    public int getMinorVersion() {
        return mMinorVersion;
    }

    public int sequensor() {
        // Counts 1..65535, and 65535 wraps back to 1, so 0 is returned only by getCurrentSequence
        // before the first call.
        if (++mSerialNumber > 65535) {
            mSerialNumber = 1;
        }
        return mSerialNumber;
    }

    public int getCurrentSequence() {
        return mSerialNumber;
    }

    public int getFlag() {
        return mFlag;
    }

    public boolean isSecurity() {
        // Requires both the encrypt and key bits; the home-key bit does not affect this result.
        return (mSecureBytes[0] & 0x80) != 0 && (mSecureBytes[0] & 0x40) != 0;
    }

    public boolean usePrivateKey() {
        return (mSecureBytes[0] & 0x20) != 0;
    }

    public byte[] getSecurityBytes() {
        // Returns the internal array itself, so the caller sees later configSecurity changes.
        return mSecureBytes;
    }

    public byte[] getPaddingBytes() {
        return mPaddingBytes;
    }

    public void recordCommand(ITACommandHolder command,Runnable runnable) {
        // A serial number already in use overwrites both the command and its runnable.
        this.mCommandCache.put(command.getSerialNumber(), command);
        this.mTimeCache.put(command.getSerialNumber(),runnable);
        Log.i("recordCommand",""+this.mCommandCache.get(command.getSerialNumber()).getId());
    }

    public ITACommandHolder remenberCommand(int sequenceID){
        // Returns null when no command is recorded under that number, for example after
        // forgetCommand.
        return mCommandCache.get(sequenceID);
    }


    public Runnable remenberTimout(int sequenceID){
        return mTimeCache.get(sequenceID);
    }

    public void forgetCommand(int sequenceID){
        mCommandCache.remove(sequenceID);
        mTimeCache.remove(sequenceID);
    }
}
