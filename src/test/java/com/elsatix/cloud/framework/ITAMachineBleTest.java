/*
 * Drives one fireplace through the SDK's Bluetooth LE path under Robolectric. A scan result is fed
 * to the SDK's scanner callback, and a connection is simulated on the GATT the SDK opened. One
 * control message is then sent and acknowledged, and the link is closed. The shadows replace the
 * radio, so the test triggers every step and then awaits or asserts on the SDK callbacks.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import com.elsatix.cloud.framework.ble.DataFrameFactory;
import com.elsatix.cloud.framework.ble.GattAttributes;
import com.elsatix.cloud.framework.callback.ITABleDeviceScanResultCallback;
import com.elsatix.cloud.framework.callback.ITABleDeviceStateResultCallback;
import com.elsatix.cloud.framework.callback.ITASendBleDataResultCallback;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class ITAMachineBleTest extends ITAMachineTestBase {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @Test
    public void aFireplaceIsScannedConnectedControlledAndClosedOverBle() throws Exception {
        BluetoothAdapter adapter = host.app.getSystemService(BluetoothManager.class).getAdapter();
        // The adapter is switched on before scanning so the scan runs against an enabled adapter.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);

        Reply scan = new Reply();
        ITAMachine.startBleScan(scan.as(ITABleDeviceScanResultCallback.class));
        // Every scan callback the SDK registered gets the same result for this device with RSSI
        // -42, so the test does not depend on which callback object the SDK uses.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -42, 0));
        assertTrue("no scan result", host.await(5000, () -> scan.method != null));
        assertEquals("onScanSuccess", scan.method);
        assertEquals(MAC, ((BluetoothDevice) scan.arg(0)).getAddress());
        // The scan callback gets the device as argument 0 and the RSSI as argument 1.
        assertEquals(-42, scan.arg(1));

        // The fireplace's GATT: the SDK writes to one characteristic and is indicated on another.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(GattAttributes.SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                UUID.fromString(GattAttributes.WRITE_CHARACTERISTICS), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(
                UUID.fromString(GattAttributes.INDICATE_CHARACTERISTICS), BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_READ);
        // Indications are turned on by writing the client characteristic configuration descriptor,
        // so the indicate characteristic needs it.
        indicate.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(indicate);

        List<String> states = new CopyOnWriteArrayList<>();
        ITAMachine.connectBleDeviceWithMac(MAC, new ITABleDeviceStateResultCallback() {
            @Override public void onSuccess(String mac) { states.add("connected " + mac); }
            @Override public void onFail(int errorCode, String mac) { states.add("failed " + errorCode + " " + mac); }
            @Override public void onRecvData(String mac, Bundle bundle) { states.add("data " + mac); }
        });
        // The GATT object is the one the SDK's connect call opened on this device.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(MAC);
        assertTrue("not connected", host.await(5000, () -> states.contains("connected " + MAC)));

        Reply control = new Reply();
        int seq = ITAMachine.sendBleDataWithMac(MAC, "[{\"key\":\"0A\",\"length\":2,\"value\":258}]",
                control.as(ITASendBleDataResultCallback.class));
        assertTrue("seq " + seq, seq > 0);
        // The JSON entry with key 0A, length 2 and value 258 becomes the bytes 0x0A, 2, 1, 2,
        // since 258 is 0x0102 written high byte first. The expected frame is built with
        // DataFrameFactory.pack from the same first argument 1 and sequence number.
        assertArrayEquals(DataFrameFactory.pack(1, (short) seq, new byte[]{0x0A, 2, 1, 2}).toByteArray(),
                shadowOf(gatt).getLatestWrittenBytes());
        // An indication framed with the same sequence number and an empty payload answers the
        // send, after which the send callback must report success.
        indicate.setValue(DataFrameFactory.pack(1, (short) seq, new byte[0]).toByteArray());
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, indicate);
        success(control);
        assertEquals(MAC, control.arg(0));

        ITAMachine.bleClose(MAC);
        // Closing is reported through onFail with code -96 for this MAC, which the wait looks for.
        assertTrue("not closed " + states, host.await(5000, () -> states.contains("failed -96 " + MAC)));
    }
}
