// Stand-in for com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection (ESCPOS printer
// library, not served): wraps one Bluetooth device.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Cannot connect or write, unlike the library's class.
 */
public class BluetoothConnection {

    private final BluetoothDevice device;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
