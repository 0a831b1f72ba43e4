/*
 * Turns commands into byte frames and back for the device and cloud links. pack writes the eight
 * fixed body bytes and three length-prefixed values, encrypts the body when the security byte asks
 * for it, then adds the sync head, the total length and the security byte in front. unpack undoes
 * those steps in reverse order and returns false at the first check that fails. Both directions
 * take keys and the IV from the shared ITAKeyCache, and one security byte decides both whether to
 * encrypt and which key to use. unpack reads its frame from a Bundle and writes the decoded
 * command back into that same Bundle.
 */
package com.elsatix.cloud.framework.protocol;

import android.os.Bundle;

import com.elsatix.cloud.framework.config.ITAParameters;
import com.elsatix.cloud.framework.util.ITALogger;
import com.elsatix.cloud.framework.util.ITAUtilities;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据帧打包/解包
 * <pre>
 * FA FA | u16 整帧长度 | 安全字节 | 数据体(安全字节 0xC0 时为 AES/CBC 密文)
 * 数据体: 主版本 | 次版本 | 填充 | u16 序号 | u16 标签 | 标志 | id, replyId, json (各自长度在前)
 * </pre>
 * 多字节数值均为大端序。
 */
public class ITADataFrameFactory {

    private static final String TRANSFORMATION = ITAParameters.ALGORITHM + "/" + ITAParameters.BLOCK_MODE;

    /* 明文数据体中固定字段的长度: 版本2 + 填充1 + 序号2 + 标签2 + 标志1 */
    private static final int BODY_HEAD_LEN = 8;

    private final ITAKeyCache mKeyCache;

    public ITADataFrameFactory(ITAKeyCache keyCache) {
        this.mKeyCache = keyCache;
    }

    /**
     * UDP 帧, 私钥按通道的 ip 地址查找
     */
    public byte[] pack(ITAChannelInfo channel, ITACommandHolder command) {
        return pack(channel, command, channel.getIpAddress());
    }

    /**
     * @param keyAddress 私钥在 ITAKeyCache 中的地址, 云端为 "cloudStubAddress"
     * @return 整帧; 加密失败时为 null
     */
    public byte[] pack(ITAChannelInfo channel, ITACommandHolder command, String keyAddress) {
        // A null id or reply is sent as an empty value. On receipt an empty reply is left unset,
        // while an empty id still becomes an empty string.
        byte[] id = toBytes(command.getId());
        byte[] replyId = toBytes(command.getReply());
        byte[] values = ITAUtilities.combineBytesWithEachLengthAtFront(id, replyId, command.getData());

        ByteBuffer plain = ByteBuffer.allocate(BODY_HEAD_LEN + values.length);
        plain.put((byte) channel.getMajorVersion());
        plain.put((byte) channel.getMinorVersion());
        plain.put(channel.getPaddingBytes()[0]);
        // Serial and tag keep only their low 16 bits. For example, a serial of 70000 goes out as
        // 4464, and unpack reads back 4464.
        plain.putShort((short) command.getSerialNumber());
        plain.putShort((short) command.getTag());
        plain.put((byte) command.getFlag());
        plain.put(values);

        // Only the first security byte is used. It stays in clear text in the header even when the
        // body is encrypted, which is how unpack knows to decrypt.
        byte security = channel.getSecurityBytes()[0];
        byte[] body = plain.array();
        if (isEncrypted(security)) {
            body = crypt(Cipher.ENCRYPT_MODE, body, keyFor(security, keyAddress));
            if (body == null)
                return null;
        }

        ByteBuffer frame = ByteBuffer.allocate(ITAParameters.PROTOCOL_UNENCRYPT_LEN + body.length);
        frame.put(ITAParameters.SYNC_HEAD);
        // The length counts the whole frame, header included. For example, a 32-byte encrypted
        // body behind the five-byte header of the layout above is sent with length 37.
        frame.putShort((short) frame.capacity());
        frame.put(security);
        frame.put(body);
        return frame.array();
    }

    /**
     * 解出 "cmdBytes" 中的帧, 成功时把 ITACommandHolder 放入 "command"
     * @return false 时丢弃该帧
     */
    public boolean unpack(Bundle data) {
        byte[] frame = data.getByteArray(ITAParameters.EXTRA_COMMAND_BYTES);
        String keyAddress = data.getString(ITAParameters.EXTRA_IP_ADDRESS);
        if (frame == null || frame.length < ITAParameters.PROTOCOL_UNENCRYPT_LEN
                || !ITAUtilities.isByteArrayEquals(frame, ITAParameters.SYNC_HEAD, ITAParameters.SYNC_HEAD.length))
            return false;

        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        // A stated length beyond the received bytes drops the frame, while bytes past the stated
        // length are ignored. For example, with 40 received bytes and length 37, only the first 37
        // are decoded.
        if (length < ITAParameters.PROTOCOL_UNENCRYPT_LEN || length > frame.length)
            return false;

        byte security = frame[4];
        byte[] body = ITAUtilities.copyByteArray(frame, ITAParameters.PROTOCOL_UNENCRYPT_LEN,
                length - ITAParameters.PROTOCOL_UNENCRYPT_LEN);
        if (isEncrypted(security)) {
            body = crypt(Cipher.DECRYPT_MODE, body, keyFor(security, keyAddress));
            if (body == null)
                return false;
        }
        if (body.length < BODY_HEAD_LEN)
            return false;

        ByteBuffer plain = ByteBuffer.wrap(body);
        // Position 3 skips major version, minor version and padding. Serial and tag are masked to
        // unsigned, so the bytes FF FF read as 65535, not -1.
        plain.position(3); // 版本与填充
        int serial = plain.getShort() & 0xFFFF;
        int tag = plain.getShort() & 0xFFFF;
        int flag = plain.get() & 0xFF;

        List<byte[]> values;
        try {
            // Any IndexOutOfBoundsException from splitting the values is caught and turned into a
            // dropped frame, so a truncated body never reaches the caller as an exception.
            values = ITAUtilities.divideLengthBasedValues(
                    ITAUtilities.copyByteArray(body, BODY_HEAD_LEN, body.length - BODY_HEAD_LEN));
        } catch (IndexOutOfBoundsException e) {
            ITALogger.e("Truncated frame dropped.", e);
            return false;
        }
        if (values.size() < 3)
            return false;

        ITACommandHolder command = new ITACommandHolder(new String(values.get(0), StandardCharsets.UTF_8));
        if (values.get(1).length > 0)
            command.setReply(new String(values.get(1), StandardCharsets.UTF_8));
        command.setSerialNumber(serial);
        command.setTag(tag);
        command.setFlag(flag);
        command.setData(values.get(2));

        // The command goes back into the caller's Bundle under EXTRA_COMMAND_HOLDER. A true return
        // is the only sign that it is there.
        data.putParcelable(ITAParameters.EXTRA_COMMAND_HOLDER, command);
        return true;
    }

    private static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    private static boolean isEncrypted(byte security) {
        // Both top bits must be set and ENABLE_CRYPTOGRAPH must be on: 0xC0 and 0xE0 pass, 0x80
        // does not. With the switch off, every frame is sent and read in clear whatever its
        // security byte says.
        return ITAParameters.ENABLE_CRYPTOGRAPH && (security & 0xC0) == 0xC0;
    }

    /**
     * 安全字节要求私钥且已缓存私钥时用私钥, 否则用公钥
     */
    private byte[] keyFor(byte security, String keyAddress) {
        byte[] key = null;
        // Example: 0xE0 with an address whose key is cached uses that key. The same byte with
        // nothing cached or a null address uses the public key, and so does any byte without 0x20,
        // such as 0xC0.
        if ((security & 0x20) != 0 && keyAddress != null)
            key = mKeyCache.getKeyWithIp(keyAddress);
        return key != null ? key : mKeyCache.getPublicKey();
    }

    private byte[] crypt(int mode, byte[] input, byte[] key) {
        try {
            // A fresh Cipher is built on every call, so pack and unpack share no cipher state.
            // Both sides must start from the IV that getDefaultIV returns.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, ITAParameters.ALGORITHM),
                    new IvParameterSpec(mKeyCache.getDefaultIV()));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            ITALogger.e("Frame cipher failed.", e);
            return null;
        }
    }
}
