/*
 * Reports connect, disconnect and received data, each keyed by device address.
 */
package com.elsatix.cloud.framework.ble;

import android.os.Bundle;

public interface BleDeviceStateCallback
{
  void onConnect(String address);

  void onDisConnect(String address);

  void onReceiveDate(String address, Bundle bundle);
}
