package com.elsatix.cloud.framework.obj;

import com.google.protobuf.ByteString;
import com.elsatix.cloud.framework.util.DataUtil;

/**
 * The socket data wrapper.
 */
public class DataFrame {

    // 1. The magic var to show the first edge of a data frame(obj)
    private static final char PACKET_HEAD_MAGIC = 0xfa;
    /**
     * Header layout: magic (1 byte), version (1), length (2), cmdId (2), seq (2), 1+1+2+2+2 = 8.
     */
    public static final byte PACKET_HEAD_COUNT = 8; // Length of the frame header in bytes

    /**
     * Defaults to 0xfa unless the six-argument constructor supplies another magic value.
     */
    private int magic = PACKET_HEAD_MAGIC;
    // 2. The identifier of IOT protocol
    private int version;
    // 3. Length field of the data frame
    private short length;
    // 4. The command of data frame
    private short cmdId;
    // 5. Sequence number
    private short seq;
    // 6. Protobuf object following the 8 header bytes
    private ByteString content;

    // Constructor function without magic var
    public DataFrame(int version, short length, short cmdId, short seq, ByteString content) {
        this.version = version;
        this.length = length;
        this.cmdId = cmdId;
        this.seq = seq;
        this.content = content;
    }

    /**
     * Constructor function.
     */
    public DataFrame(int magic, int version, short length, short cmdId, short seq, ByteString content) {
        this.magic = magic;
        this.version = version;
        this.length = length;
        this.cmdId = cmdId;
        this.seq = seq;
        this.content = content;
    }

    // ------------------- All getter ---------------------

    public int getMagic() { return magic; }
    public int getVersion() {
        return version;
    }
    public short getLength() {
        return length;
    }
    public short getCmdId() {
        return cmdId;
    }
    public short getSeq() {
        return seq;
    }
    public ByteString getContent() {
        return content;
    }

    /**
     * Transform data into byte array.
     * @return header bytes followed by the content bytes
     */
    public byte[] toByteArray() {
        // The length of data frame header must be 8
        byte[] header = new byte[8];
        // Content
        byte[] payload = content.toByteArray();
        // Merge data frame via combine the header and payload bytes
        byte[] result = new byte[header.length + payload.length];

        // 1. First byte&var
        header[0] = (byte) this.magic;
        // 2. Second byte&var
        header[1] = (byte) this.version;
        // 3. Third&Forth byte&var
        DataUtil.putShort(header, this.length, 2);
        // 4. Fifth&Sixth byte&var
        DataUtil.putShort(header, this.cmdId, 4);
        // 5. Seventh&Eighth byte&var
        DataUtil.putShort(header, this.seq, 6);
        // Put the header & payload content into result byte array
        System.arraycopy(header, 0, result, 0, header.length);
        // The payload starts at offset 8, so a 10-byte content gives an 18-byte array.
        System.arraycopy(payload, 0, result, header.length, payload.length);

        return result;
    }

    @Override
    public String toString() {
        return "DataFrame{ " +
                "magic=" + magic +
                ", version=" + version +
                ", length=" + length +
                ", cmdId=" + cmdId +
                ", seq=" + seq +
                ", content=" + content +
                '}';
    }
}
