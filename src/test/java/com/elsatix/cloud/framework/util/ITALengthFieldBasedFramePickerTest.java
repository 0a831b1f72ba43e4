/*
 * Feeds ITALengthFieldBasedFramePicker a stream of junk followed by two good frames, and checks
 * that each pick returns one whole frame. The junk covers noise, a single sync byte and a sync
 * pair with a length too small to be valid. The picker must skip all of it.
 */
package com.elsatix.cloud.framework.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class ITALengthFieldBasedFramePickerTest {

    @Test
    public void resyncsAfterGarbage() throws Exception {
        byte[] sync = {(byte) 0xFA, (byte) 0xFA};
        // The good frame's length field holds 8, which is its whole size, head included.
        byte[] frame = {(byte) 0xFA, (byte) 0xFA, 0x00, 0x08, 0x00, 0x01, 0x02, 0x03};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // noise, a lone sync byte, and a sync head with an impossible length (1 < 4)
        stream.write(new byte[]{0x13, 0x37, (byte) 0xFA, 0x00, (byte) 0xFA, (byte) 0xFA, 0x00, 0x01});
        stream.write(frame);
        stream.write(frame);

        ITALengthFieldBasedFramePicker picker =
                new ITALengthFieldBasedFramePicker(ByteOrder.BIG_ENDIAN, 200 * 1024, 2, 2, -4);
        ByteArrayInputStream in = new ByteArrayInputStream(stream.toByteArray());
        for (int i = 0; i < 2; i++) {
            // The bytes are read from in; the Socket is new and never connected.
            picker.pickAndAutoResync(in, sync, new Socket(), false);
            // The buffer is sized from the frame just picked. The second pass shows that the
            // picker starts cleanly right after the first frame.
            byte[] picked = new byte[picker.getFrameLength()];
            picker.getFrameBytes(picked, 0);
            assertArrayEquals(frame, picked);
        }
    }
}
