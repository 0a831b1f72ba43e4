/*
 * Cuts whole frames out of a blocking byte stream, using one buffer sized to the largest allowed
 * frame. Each pickAndAutoResync call first drops the frame it returned last time. It then reads
 * until a sync head sits at the buffer start, its length field has arrived and the whole frame is
 * buffered. The caller must copy that frame out with getFrameLength and getFrameBytes before
 * calling again, because the next call removes it. Bytes read beyond the frame stay buffered for
 * the next call, and mCount and mFrameLength carry that state between calls.
 */
package com.elsatix.cloud.framework.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteOrder;

/**
 * 从字节流中按同步头和长度字段取出整帧。
 * 帧长 = 长度字段值 + lengthAdjustment + lengthFieldOffset + lengthFieldLength,
 * 帧从同步头开始。不可能的长度会丢掉一个字节后重新寻找同步头。
 */
public class ITALengthFieldBasedFramePicker {

    private final ByteOrder mByteOrder;
    private final int mMaxFrameLength;
    private final int mLengthFieldOffset;
    private final int mLengthFieldLength;
    private final int mLengthAdjustment;

    private final byte[] mBuffer;
    /* 缓冲区中已读入的字节数 */
    private int mCount;
    /* 上一次取出的帧长度, 下一次取帧前从缓冲区移除 */
    private int mFrameLength;

    public ITALengthFieldBasedFramePicker(ByteOrder byteOrder, int maxFrameLength,
                                          int lengthFieldOffset, int lengthFieldLength,
                                          int lengthAdjustment) {
        this.mByteOrder = byteOrder;
        this.mMaxFrameLength = maxFrameLength;
        this.mLengthFieldOffset = lengthFieldOffset;
        this.mLengthFieldLength = lengthFieldLength;
        this.mLengthAdjustment = lengthAdjustment;
        this.mBuffer = new byte[maxFrameLength];
    }

    /**
     * 阻塞直到读出一整帧, 之后用 getFrameLength / getFrameBytes 取出
     */
    public void pickAndAutoResync(InputStream in, byte[] syncHead, Socket socket, boolean isStop) throws IOException {
        // isStop and the socket are checked only on entry. Once reading has started, only the
        // stream ending or failing ends the wait.
        if (isStop || socket == null || socket.isClosed())
            throw new SocketException("Socket closed");

        discard(mFrameLength);
        mFrameLength = 0;
        int headerLength = mLengthFieldOffset + mLengthFieldLength;

        while (true) {
            fill(in, syncHead.length);
            int start = indexOf(syncHead);
            // Example: with a two-byte head and ten buffered bytes that hold no match, nine are
            // dropped. The last byte is kept in case it is the first half of the head.
            if (start < 0) {
                // 保留可能是同步头开头的末尾字节
                discard(mCount - syncHead.length + 1);
                continue;
            }
            discard(start);

            fill(in, headerLength);
            // A length field that counts the whole frame, as ITADataFrameFactory writes it, needs
            // lengthAdjustment equal to minus the offset minus the field length. For example,
            // value 37 with offset 2, length 2 and adjustment -4 gives a frame of 37.
            long frameLength = readLengthField() + mLengthAdjustment + headerLength;
            if (frameLength < headerLength || frameLength > mMaxFrameLength) {
                ITALogger.w("Impossible frame length " + frameLength + ", resync.");
                // Dropping a single byte moves past this false sync head, so the next search
                // cannot read the same length again.
                discard(1);
                continue;
            }

            fill(in, (int) frameLength);
            mFrameLength = (int) frameLength;
            return;
        }
    }

    public int getFrameLength() {
        return mFrameLength;
    }

    public void getFrameBytes(byte[] dst, int offset) {
        System.arraycopy(mBuffer, 0, dst, offset, mFrameLength);
    }

    private void fill(InputStream in, int length) throws IOException {
        while (mCount < length) {
            // The read asks for all free space, not just the shortfall. The sync head, and the
            // offset plus the field length, must therefore fit within maxFrameLength, or no room
            // would be left to read into.
            int read = in.read(mBuffer, mCount, mBuffer.length - mCount);
            if (read < 0)
                throw new EOFException("Stream closed");
            mCount += read;
        }
    }

    private void discard(int length) {
        System.arraycopy(mBuffer, length, mBuffer, 0, mCount - length);
        mCount -= length;
    }

    private int indexOf(byte[] syncHead) {
        for (int i = 0; i + syncHead.length <= mCount; i++) {
            int j = 0;
            while (j < syncHead.length && mBuffer[i + j] == syncHead[j])
                j++;
            if (j == syncHead.length)
                return i;
        }
        return -1;
    }

    private long readLengthField() {
        long value = 0;
        for (int i = 0; i < mLengthFieldLength; i++) {
            int index = mByteOrder == ByteOrder.BIG_ENDIAN ? i : mLengthFieldLength - 1 - i;
            value = (value << 8) | (mBuffer[mLengthFieldOffset + index] & 0xFF);
        }
        return value;
    }
}
