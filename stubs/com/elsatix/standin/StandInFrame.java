/*
 * Stand-in code (not part of the app): the frame codec of the cloud and fireplace stand-ins, the
 * far side of ITADataFrameFactory. Frame layout:
 *   FA FA | u16 whole frame length | security byte | body
 *   body (AES/CBC/PKCS5Padding with the public key and default IV of ITAKeyCache when
 *   security & 0xC0 == 0xC0): major | minor | padding | u16 serial | u16 tag | flag |
 *   id, reply id, json, each with its length in front (255 = 254 bytes follow and the value goes on).
 */
package com.elsatix.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInFrame {

    /** Security byte of the cloud channel "0000": encryption supported and on, public key. */
    public static final int SECURITY_PUBLIC = 0xC0;

    private static final byte[] PUBLIC_KEY = "ABCDEF0123456789".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] DEFAULT_IV = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
    private static final int SYNC = 0xFA;
    private static final int HEAD_LEN = 5;      // sync 2 + length 2 + security 1
    private static final int BODY_HEAD_LEN = 8; // version 2 + padding 1 + serial 2 + tag 2 + flag 1

    public final int security;
    public final int serial;
    public final int tag;
    public final int flag;
    public final String id;
    /** null when the frame carries an empty reply id. */
    public final String replyId;
    public final byte[] json;

    public StandInFrame(int security, int serial, int tag, int flag, String id, String replyId, byte[] json) {
        this.security = security;
        this.serial = serial;
        this.tag = tag;
        this.flag = flag;
        this.id = id;
        this.replyId = replyId;
        this.json = json == null ? new byte[0] : json;
    }

    public String jsonText() {
        return new String(json, StandardCharsets.UTF_8);
    }

    public byte[] pack() {
        ByteArrayOutputStream values = new ByteArrayOutputStream();
        for (byte[] value : new byte[][]{utf8(id), utf8(replyId), json}) {
            int offset = 0;
            int length = value.length;
            while (length > 254) {
                values.write(255);
                values.write(value, offset, 254);
                offset += 254;
                length -= 254;
            }
            values.write(length);
            values.write(value, offset, length);
        }
        ByteBuffer plain = ByteBuffer.allocate(BODY_HEAD_LEN + values.size());
        plain.put((byte) 1).put((byte) 0).put((byte) 0);
        plain.putShort((short) serial).putShort((short) tag).put((byte) flag);
        plain.put(values.toByteArray());
        byte[] body = plain.array();
        if (encrypted(security)) {
            try {
                body = crypt(Cipher.ENCRYPT_MODE, body);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ByteBuffer frame = ByteBuffer.allocate(HEAD_LEN + body.length);
        frame.put((byte) SYNC).put((byte) SYNC).putShort((short) frame.capacity()).put((byte) security).put(body);
        return frame.array();
    }

    /** One whole frame (a datagram, or what read() took from a stream). */
    public static StandInFrame unpack(byte[] frame) throws IOException {
        if (frame.length < HEAD_LEN || (frame[0] & 0xFF) != SYNC || (frame[1] & 0xFF) != SYNC)
            throw new IOException("no frame");
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        if (length < HEAD_LEN || length > frame.length)
            throw new IOException("bad frame length " + length);
        int security = frame[4] & 0xFF;
        byte[] body = new byte[length - HEAD_LEN];
        System.arraycopy(frame, HEAD_LEN, body, 0, body.length);
        if (encrypted(security))
            body = crypt(Cipher.DECRYPT_MODE, body);
        if (body.length < BODY_HEAD_LEN)
            throw new IOException("short frame body");
        ByteBuffer plain = ByteBuffer.wrap(body);
        plain.position(3);
        int serial = plain.getShort() & 0xFFFF;
        int tag = plain.getShort() & 0xFFFF;
        int flag = plain.get() & 0xFF;

        List<byte[]> values = new ArrayList<>();
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (int seek = BODY_HEAD_LEN; seek < body.length; ) {
            int len = body[seek++] & 0xFF;
            int take = len == 255 ? 254 : len;
            if (seek + take > body.length)
                throw new IOException("truncated frame value");
            value.write(body, seek, take);
            seek += take;
            if (len != 255) {
                values.add(value.toByteArray());
                value.reset();
            }
        }
        if (values.size() < 3)
            throw new IOException("frame has " + values.size() + " values");
        String replyId = values.get(1).length == 0 ? null : new String(values.get(1), StandardCharsets.UTF_8);
        return new StandInFrame(security, serial, tag, flag,
                new String(values.get(0), StandardCharsets.UTF_8), replyId, values.get(2));
    }

    /** Next frame from a stream, skipping bytes until FA FA; null at the end of the stream. */
    public static StandInFrame read(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        int previous = -1;
        while (true) {
            int b = data.read();
            if (b < 0)
                return null;
            if (previous == SYNC && b == SYNC)
                break;
            previous = b;
        }
        int length = data.readUnsignedShort();
        if (length < HEAD_LEN)
            throw new IOException("bad frame length " + length);
        byte[] frame = new byte[length];
        frame[0] = (byte) SYNC;
        frame[1] = (byte) SYNC;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        data.readFully(frame, 4, length - 4);
        return unpack(frame);
    }

    private static boolean encrypted(int security) {
        return (security & 0xC0) == 0xC0;
    }

    private static byte[] crypt(int mode, byte[] input) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(PUBLIC_KEY, "AES"), new IvParameterSpec(DEFAULT_IV));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IOException("frame cipher failed", e);
        }
    }

    private static byte[] utf8(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
