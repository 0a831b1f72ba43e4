/*
 * Delivers each scanned device with its signal strength and raw advertisement bytes.
 */
package com.elsatix.cloud.framework.ble;

import android.bluetooth.BluetoothDevice;

public interface  BleScanCallback
{
  void onScan(BluetoothDevice device, int rssi, byte[] scanRecord);
}
