/*
 * Keeps per-device channel state under a device identifier string: a short sequence counter, the
 * authentication method, a device key, two AES byte arrays, and a cache of sent DataFrames.
 * Callers take a number from sequensor, build a frame with it and pass that frame to
 * recordCommand, which stores it under its seq. Encryption counts as active only after the auth
 * method is set to 1 and both AES arrays have been supplied.
 */
package com.elsatix.cloud.framework.protocol;

import android.util.Log;
import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.elsatix.cloud.framework.obj.DataFrame;

public class ITABLEChannelInfo {


    /**
     * Pre-increments the short, so the first call on a new object returns 1. After 32767 the value
     * wraps to -32768, which the <= 0 test resets to 1, so results stay within 1..32767.
     */
    public short sequensor() {
        if (++mSerialNumber <= 0) {
            mSerialNumber = 1;
        }
        return mSerialNumber;
    }

    public short getCurrentSequence() {
        return mSerialNumber;
    }

    public void setmSerialNumber(short mSerialNumber) {
        this.mSerialNumber = mSerialNumber;
    }

    private boolean hasEncrypt;

    private short mSerialNumber;

    private String deviceMac;

    /**
     * 认证方式, 1 时可加密
     */
    private int mAuthMethod =2;

    private ByteString mDeviceKey;

    private byte[] mAesApp;

    private byte[] mAesDevice;

    /**
     * 命令缓存
     */
    private SparseArray<DataFrame> mCommandCache = new SparseArray<>();


    public ITABLEChannelInfo(String deviceMac) {
       this.deviceMac=deviceMac;

    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getmAuthMethod() {
        return mAuthMethod;
    }

    public void setmAuthMethod(int mAuthMethod) {
        this.mAuthMethod = mAuthMethod;
    }

    public boolean isEncrypt(){
        // The auth method starts at 2, so this stays false until setmAuthMethod(1) is called and
        // both AES arrays are set.
        return mAuthMethod == 1 && mAesApp != null && mAesDevice != null;
    }

    public void configSecurity(boolean encryptFlag, byte[] key, boolean homeKey) {

    }

    public ByteString getmDeviceKey() {
        return mDeviceKey;
    }

    public void setmDeviceKey(ByteString mDeviceKey) {
        this.mDeviceKey = mDeviceKey;
    }

    public byte[] getmAesApp() {
        return mAesApp;
    }

    public void setmAesApp(byte[] mAesApp) {
        this.mAesApp = mAesApp;
    }

    public byte[] getmAesDevice() {
        return mAesDevice;
    }

    public void setmAesDevice(byte[] mAesDevice) {
        this.mAesDevice = mAesDevice;
    }

    public void recordCommand(DataFrame command) {
        // A frame whose seq is already cached replaces the earlier entry.
        this.mCommandCache.put(command.getSeq(),command);

        // Reads the entry straight back from the cache to log its content.
        Log.i("recordCommand",""+this.mCommandCache.get(command.getSeq()).getContent().toString());


    }
}
