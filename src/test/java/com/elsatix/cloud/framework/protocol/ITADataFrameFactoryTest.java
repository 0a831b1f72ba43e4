/*
 * Checks ITADataFrameFactory framing in both directions. A command with a fixed id, reply, serial
 * number, tag and JSON body is packed. The frame is then handed back to unpack through a Bundle
 * and must give the same fields. The plain case checks the 5-byte head: two 0xFA sync bytes, a
 * big-endian length that counts the whole frame, and a zero fifth byte. The encrypted case builds
 * the expected frame on its own, with AES-CBC over everything after the head, and compares it byte
 * for byte.
 */
package com.elsatix.cloud.framework.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ITADataFrameFactoryTest {

    private static final String JSON = "{\"result_code\":0,\"data\":{\"user_id\":\"42\"}}";

    /**
     * One factory with a fresh ITAKeyCache does all the packing and unpacking within a test.
     */
    private final ITADataFrameFactory factory = new ITADataFrameFactory(new ITAKeyCache());

    private static ITACommandHolder command() {
        ITACommandHolder command = new ITACommandHolder("0000");
        command.setReply("0000000000000000");
        command.setSerialNumber(40001);
        command.setTag(0xE124);
        command.setData(JSON.getBytes(StandardCharsets.UTF_8));
        return command;
    }

    /**
     * unpack reads the frame from "cmdBytes" and the sender from "ipAddress". When it returns
     * true, it leaves the decoded command in the same Bundle under "command".
     */
    private ITACommandHolder unpack(byte[] frame) {
        Bundle data = new Bundle();
        data.putString("ipAddress", "cloudStubAddress");
        data.putByteArray("cmdBytes", frame);
        assertTrue(factory.unpack(data));
        return data.getParcelable("command");
    }

    private static void assertSameCommand(ITACommandHolder decoded) {
        assertEquals("0000", decoded.getId());
        assertEquals("0000000000000000", decoded.getReply());
        assertEquals(40001, decoded.getSerialNumber());
        assertEquals(0xE124, decoded.getTag());
        assertEquals(JSON, new String(decoded.getData(), StandardCharsets.UTF_8));
    }

    @Test
    public void plainFrameRoundTrip() {
        byte[] frame = factory.pack(new ITAChannelInfo("0000"), command(), "cloudStubAddress");

        assertEquals((byte) 0xFA, frame[0]);
        assertEquals((byte) 0xFA, frame[1]);
        // The & 0xFF masks stop a byte of 0x80 or more from sign-extending; the high byte is
        // shifted by 8 and ORed with the low byte.
        assertEquals(frame.length, ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF));
        assertEquals(0, frame[4]);
        assertSameCommand(unpack(frame));
    }

    @Test
    public void encryptedFrameFollowsLayoutAndReadsBack() throws Exception {
        byte[] plain = factory.pack(new ITAChannelInfo("0000"), command(), "cloudStubAddress");
        // the cloud side's encryption: body after the 5-byte head, public key, default IV
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec("ABCDEF0123456789".getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec("0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII)));
        // PKCS5 padding always adds 1 to 16 bytes to reach a multiple of 16, so the encrypted body
        // is always longer than the plain one.
        byte[] body = cipher.doFinal(Arrays.copyOfRange(plain, 5, plain.length));
        byte[] expected = new byte[5 + body.length];
        expected[0] = (byte) 0xFA;
        expected[1] = (byte) 0xFA;
        // The head carries the encrypted frame's own length, head included; the byte casts keep
        // the low 16 bits, so lengths up to 65535 fit.
        expected[2] = (byte) (expected.length >> 8);
        expected[3] = (byte) expected.length;
        expected[4] = (byte) 0xC0;
        System.arraycopy(body, 0, expected, 5, body.length);

        ITAChannelInfo secure = new ITAChannelInfo("0000");
        secure.configSecurity(true, true, false);
        // With these three flags, pack must reproduce the hand-built frame exactly, so it has to
        // use the same key, IV and padding.
        assertArrayEquals(expected, factory.pack(secure, command(), "cloudStubAddress"));
        // Unpacking the hand-built frame, not pack's output, checks decryption separately from
        // encryption.
        assertSameCommand(unpack(expected));
    }
}
