/*
 * Holds descriptive and custom settings for one device and lets them travel between Android
 * components as a Parcelable. The constructor fills the identity fields, setters fill the
 * nickname, IoT type, device key and the two Bundles later, and writeToParcel and the Parcel
 * constructor form a matched pair that flattens and rebuilds every field. The CREATOR is what the
 * platform calls to rebuild instances, so the write order and the read order must stay identical.
 */
package com.elsatix.cloud.framework.obj;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b><u>Function Description</u></b><br>
 * It contains customize parameters for the devices.
 */
public class ITADeviceInfo implements Parcelable {

    /**
     * mBgColor has no setter and is assigned only in the Parcel constructor, so instances built
     * with the public constructor return null from getmBgColor.
     */
    private String mId, mBrand, mName, mMac, mBgColor, mDeviceKey, mNickname, mIotType;
    private boolean mOnline;
    private Bundle mCustom, mUserConfig;

    /**
     * Constructor function
     */
    public ITADeviceInfo(String id, String type, String name, String mac, boolean online, String productId) {
        // The type argument is stored as the brand and productId as the device key, while the
        // nickname, IoT type, background colour and both Bundles start as null.
        mId = id;
        mBrand = type;
        mName = name;
        mMac = mac;
        mOnline = online;
        mDeviceKey = productId;
    }

    public String getId() { return mId; }

    public String getmBrand() { return mBrand; }

    public String getmMac() { return mMac; }

    public boolean ismOnline() { return mOnline; }

    public String getmBgColor() { return mBgColor; }

    public Bundle getmCustom() {
        return mCustom;
    }

    public Bundle getmUserConfig() {
        return mUserConfig;
    }

    public void setmUserConfig(Bundle mUserConfig) {
        this.mUserConfig = mUserConfig;
    }

    public void setmCustom(Bundle mCustom) {
        this.mCustom = mCustom;
    }

    public String getName() { return mName; }

    public String getmDeviceKey() {
        return mDeviceKey;
    }
    public void setmDeviceKey(String mDeviceKey) { this.mDeviceKey = mDeviceKey; }

    public String getmNickname() { return mNickname; }

    public void setmNickname(String mNickname) { this.mNickname = mNickname; }

    public String getmIotType() { return mIotType; }

    public void setmIotType(String mIotType) { this.mIotType = mIotType; }
    // ------------------------------------------------------------------------------
    // Parcelable interface

    public ITADeviceInfo(Parcel in) {
        // Fields are read in exactly the sequence writeToParcel writes them, so any field added,
        // removed or reordered on one side must be changed on the other, or every later value is
        // read into the wrong field.
        mId = in.readString();
        mBrand = in.readString();
        mName = in.readString();
        mMac = in.readString();
        // The online flag travels as an int, so 1 means true and any other value means false.
        mOnline = in.readInt() == 1;
        mBgColor = in.readString();
        mCustom = in.readBundle();
        mUserConfig = in.readBundle();
        mDeviceKey = in.readString();
        mNickname = in.readString();
        mIotType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mBrand);
        dest.writeString(mName);
        dest.writeString(mMac);
        dest.writeInt(mOnline ? 1 : 0);
        dest.writeString(mBgColor);
        dest.writeBundle(mCustom);
        dest.writeBundle(mUserConfig);
        dest.writeString(mDeviceKey);
        dest.writeString(mNickname);
        dest.writeString(mIotType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this creator to unparcel single objects and to allocate typed arrays.
     */
    public static final Creator<ITADeviceInfo> CREATOR = new Creator<ITADeviceInfo>() {
        @Override
        public ITADeviceInfo createFromParcel(Parcel in) {
            return new ITADeviceInfo(in);
        }

        @Override
        public ITADeviceInfo[] newArray(int size) {
            return new ITADeviceInfo[size];
        }
    };
}
