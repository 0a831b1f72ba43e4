/*
 * Holds one outgoing command and can cross process boundaries as a Parcelable: id, reply id,
 * serial number, flag, tag, binary payload, universal flag, a reserved string and an extra number.
 * Fields are set through setters after construction with an id. writeToParcel and the Parcel
 * constructor must move the fields in exactly the same order, because a Parcel is read back
 * position by position.
 */
package com.elsatix.cloud.framework.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 缓存ITA命令
 */
public class ITACommandHolder implements Parcelable {

    private String mId;

    private String mReplyId;

    private int mSerialNumber;

    private int mFlag = 0;

    private int mTag;

    /**
     * Starts empty and setData ignores null, so this is never null. writeToParcel depends on that
     * when it calls .length.
     */
    private byte[] mBinaryData = new byte[0];

    private boolean isUniversal = false;
    private String mReserved;
    /**
     * -1 is the value a holder keeps until setmExtraNumber is called.
     */
    private int mExtraNumber = -1;


    public ITACommandHolder(String id) {
        this.mId = id;
    }

    /**
     * The read order mirrors writeToParcel field for field. Adding or reordering a field on one
     * side only shifts every later read.
     */
    public ITACommandHolder(Parcel in) {
        this.mId = in.readString();
        this.mReplyId = in.readString();
        this.mSerialNumber = in.readInt();
        this.mFlag = in.readInt();
        // The explicit length written earlier sizes the buffer, which readByteArray then fills.
        // The buffer must match the array length stored in the parcel.
        int length = in.readInt();
        this.mBinaryData = new byte[length];
        in.readByteArray(mBinaryData);
        mExtraNumber = in.readInt();
        this.mTag = in.readInt();
        this.isUniversal = in.readInt() != 0;
        this.mReserved = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getReply() {
        return mReplyId;
    }

    public void setReply(String id) {
        this.mReplyId = id;
    }

    public int getSerialNumber() {
        return mSerialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.mSerialNumber = serialNumber;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        this.mFlag = flag;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int tag) {
        this.mTag = tag;
    }

    public void setReserved(String value) {
        this.mReserved=value;
    }

    public String getReserved(String value) {
        return this.mReserved;
    }

    public byte[] getData() {
        return mBinaryData;
    }

    public void setData(byte[] data) {
        if (data == null)
            return;
        this.mBinaryData = data;
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException.
     */
    public void setUniversal(Boolean universal) {
        this.isUniversal=universal;
    }

    public boolean isUniversal() {
        return isUniversal;
    }



    public int getmExtraNumber() {
        return mExtraNumber;
    }

    public void setmExtraNumber(int mExtraNumber) {
        this.mExtraNumber = mExtraNumber;
    }

    public static final Creator<ITACommandHolder> CREATOR = new Creator<ITACommandHolder>() {

        @Override
        public ITACommandHolder createFromParcel(Parcel in) {
            return new ITACommandHolder(in);
        }

        @Override
        public ITACommandHolder[] newArray(int size) {
            return new ITACommandHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mReplyId);
        dest.writeInt(mSerialNumber);
        dest.writeInt(mFlag);
        // The length goes first so the reading constructor can allocate a matching array before
        // readByteArray.
        dest.writeInt(mBinaryData.length);
        dest.writeByteArray(mBinaryData);
        dest.writeInt(mExtraNumber);
        dest.writeInt(mTag);
        dest.writeInt(isUniversal ? 1 : 0);
        dest.writeString(mReserved);
    }


}
