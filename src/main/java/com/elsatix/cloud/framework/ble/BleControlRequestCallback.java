/*
 * Receives a decoded data frame together with the BLE channel it came from.
 */
package com.elsatix.cloud.framework.ble;

import com.elsatix.cloud.framework.obj.DataFrame;
import com.elsatix.cloud.framework.protocol.ITABLEChannelInfo;

public interface BleControlRequestCallback {
    public void onRecvControlCallback(ITABLEChannelInfo channelInfo, DataFrame frame);
}
