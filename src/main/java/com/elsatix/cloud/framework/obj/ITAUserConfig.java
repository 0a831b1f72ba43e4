/*
 * Holds a user's profile strings plus an optional Bundle of custom string settings, and carries
 * them between components as a Parcelable. Setters store whatever reference they are given, null
 * included. The Parcel constructor and writeToParcel must handle the same eight values in the same
 * order, because a parcel carries no field names: the seven strings from friends to sex, then the
 * Bundle. CREATOR is the entry point the platform uses to rebuild an instance from such a parcel.
 */
package com.elsatix.cloud.framework.obj;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b><u>Data Description</u></b><br>
 * It contains the configuration of a user kept on the cloud: phone, area, address, nickname,
 * email, sex, friends and the user's own custom settings.
 */
public class ITAUserConfig implements Parcelable {

    /**
     * All seven start null. Parcel writes a null string and reads it back as null, so a field left
     * unset is still unset after the round trip.
     */
    private String mFriends, mUserPhone, mUserArea, mUserAddress, mUserNickName, mUserEmail, mUserSex;
    // Custom settings, key -> value; null until the first one is set
    private Bundle mCustom;

    /**
     * Constructor function
     */
    public ITAUserConfig() {
    }

    public void setFriends(String friends) { mFriends = friends; }

    public String getUserPhone() { return mUserPhone; }

    public void setUserPhone(String userPhone) { mUserPhone = userPhone; }

    public String getUserArea() { return mUserArea; }

    public void setUserArea(String userArea) { mUserArea = userArea; }

    public String getUserAddress() { return mUserAddress; }

    public void setUserAddress(String userAddress) { mUserAddress = userAddress; }

    public String getUserNickName() { return mUserNickName; }

    public void setUserNickName(String userNickName) { mUserNickName = userNickName; }

    public String getUserEmail() { return mUserEmail; }

    public void setUserEmail(String userEmail) { mUserEmail = userEmail; }

    public String getUserSex() { return mUserSex; }

    public void setUserSex(String userSex) { mUserSex = userSex; }

    public Bundle getCustom() { return mCustom; }

    /**
     * The Bundle is made on the first call only, so getCustom returns null until then. Setting the
     * same key twice keeps the later value, and getCustom hands out this live Bundle rather than a
     * copy.
     */
    public void setCustomConfig(String key, String value) {
        if (mCustom == null) {
            mCustom = new Bundle();
        }
        mCustom.putString(key, value);
    }

    // ------------------------------------------------------------------------------
    // Parcelable interface

    public ITAUserConfig(Parcel in) {
        mFriends = in.readString();
        mUserPhone = in.readString();
        mUserArea = in.readString();
        mUserAddress = in.readString();
        mUserNickName = in.readString();
        mUserEmail = in.readString();
        mUserSex = in.readString();
        // A null Bundle written by writeToParcel reads back as null, so an instance with no custom
        // settings still has getCustom null after the trip.
        mCustom = in.readBundle();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFriends);
        dest.writeString(mUserPhone);
        dest.writeString(mUserArea);
        dest.writeString(mUserAddress);
        dest.writeString(mUserNickName);
        dest.writeString(mUserEmail);
        dest.writeString(mUserSex);
        dest.writeBundle(mCustom);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ITAUserConfig> CREATOR = new Creator<ITAUserConfig>() {
        @Override
        public ITAUserConfig createFromParcel(Parcel in) {
            return new ITAUserConfig(in);
        }

        @Override
        public ITAUserConfig[] newArray(int size) {
            return new ITAUserConfig[size];
        }
    };
}
