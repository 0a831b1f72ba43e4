/*
 * Carries the outcome of one request (result code, message and optional extra bundle), fixed in
 * the constructor with no setters, and moves it between processes as a Parcelable. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: code, message, bundle.
 */
package com.elsatix.cloud.framework.obj;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b><u>Data Description</u></b><br>
 * Result of a request, handed from the service to the client callbacks: the result code
 * (0 means success), a message and an optional bundle of extra data.
 */
public class ITAResult implements Parcelable {

    private int mResultCode;
    private String mMessage;
    private Bundle mBundle;

    /**
     * Constructor function
     * @param resultCode result code, 0 on success
     * @param message message of the result, may be null
     * @param bundle extra data, may be null
     */
    public ITAResult(int resultCode, String message, Bundle bundle) {
        mResultCode = resultCode;
        mMessage = message;
        mBundle = bundle;
    }

    /**
     * Per the class description, 0 means success; no other codes are defined in this class.
     */
    public int getResultCode() { return mResultCode; }

    public String getMessage() { return mMessage; }

    public Bundle getBundle() { return mBundle; }

    // ------------------------------------------------------------------------------
    // Parcelable interface

    public ITAResult(Parcel in) {
        mResultCode = in.readInt();
        mMessage = in.readString();
        // The bundle may carry the SDK's own parcelables, so it is read with this class loader.
        mBundle = in.readBundle(ITAResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResultCode);
        dest.writeString(mMessage);
        // A null bundle is written as a marker and read back as null, so getBundle stays null on
        // the receiving side.
        dest.writeBundle(mBundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ITAResult> CREATOR = new Creator<ITAResult>() {
        @Override
        public ITAResult createFromParcel(Parcel in) {
            return new ITAResult(in);
        }

        @Override
        public ITAResult[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills in the elements
            // afterwards.
            return new ITAResult[size];
        }
    };
}
