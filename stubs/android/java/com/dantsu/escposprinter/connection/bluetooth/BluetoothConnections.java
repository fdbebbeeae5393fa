// Stand-in for com.dantsu.escposprinter.connection.bluetooth.BluetoothConnections (ESCPOS printer
// library, not served): the paired devices of the default Bluetooth adapter.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class BluetoothConnections {

    protected BluetoothAdapter bluetoothAdapter;

    public BluetoothConnections() {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** Null when there is no adapter or it is off, as in the real library. */
    public BluetoothConnection[] getList() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return null;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        BluetoothConnection[] list = new BluetoothConnection[bondedDevices.size()];
        int i = 0;
        for (BluetoothDevice device : bondedDevices) {
            list[i++] = new BluetoothConnection(device);
        }
        return list;
    }
}
