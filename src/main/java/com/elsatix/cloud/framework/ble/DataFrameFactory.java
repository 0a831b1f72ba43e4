/*
 * Packs and unpacks frames with an eight-byte header: a version byte, a reserved byte, then
 * length, index and decorator as shorts, followed by the payload. Both pack methods set the
 * version to 1 and use the type as the index.
 */
package com.elsatix.cloud.framework.ble;

import com.google.protobuf.ByteString;
import com.elsatix.cloud.framework.obj.DataFrame;
import com.elsatix.cloud.framework.util.DataUtil;

public class DataFrameFactory {
    public static DataFrame pack(int type, short decorator, ByteString data) {
        // The length includes the 8 header bytes, so a 3-byte payload gives 11; narrowing to short
        // wraps totals above 32767.
        short len = Integer.valueOf((8 + data.size())).shortValue();
        short index = Integer.valueOf(type).shortValue();
        return new DataFrame(1, len, index, decorator, data);
    }

    public static DataFrame pack(int type, short decorator, byte[] data) {
        short len = Integer.valueOf((8 + data.length)).shortValue();
        short index = Integer.valueOf(type).shortValue();
        return new DataFrame(1, len, index, decorator, ByteString.copyFrom(data));
    }

    public static DataFrame unpack(ByteString buf) {
        int version;
        int reserved;
        short len;
        short index;
        short decorator;
        byte[] array = buf.toByteArray();
        version = DataUtil.byteToInt(array[0]);
        reserved = DataUtil.byteToInt(array[1]);
        len = DataUtil.getShort(array, 2);
        index = DataUtil.getShort(array, 4);
        decorator = DataUtil.getShort(array, 6);
        // The buffer needs at least 8 bytes, or the header reads above throw.
        ByteString data = buf.substring(8);
        return new DataFrame(version, reserved, len, index, decorator, data);
    }
}
