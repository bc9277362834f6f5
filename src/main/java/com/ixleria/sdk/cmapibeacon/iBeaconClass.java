package com.ixleria.sdk.cmapibeacon;

import android.bluetooth.BluetoothDevice;

/**
 * Reads an iBeacon advertisement out of a BLE scan record: a manufacturer-specific AD structure
 * (type 0xFF) whose data, after the 2-byte company id, starts with 0x02 0x15 and holds the 16-byte
 * proximity UUID, the major, the minor (big endian) and the measured power.
 */
public class iBeaconClass {

    public static class iBeacon {
        public String name;
        public String proximityUuid;
        public int major;
        public int minor;
        public int rssi;
    }

    /**
     * Returns null when the scan record holds no iBeacon frame. The name is the device's name, or
     * its address when it has none, so that each beacon has a key.
     */
    public static iBeacon fromScanData(BluetoothDevice device, int rssi, byte[] scanData) {
        if (scanData == null) {
            return null;
        }
        int pos = 0;
        while (pos + 1 < scanData.length) {
            int len = scanData[pos] & 0xff;
            if (len == 0) {
                break;
            }
            int type = scanData[pos + 1] & 0xff;
            int start = pos + 2;
            if (type == 0xff && len >= 26 && start + 25 <= scanData.length
                    && (scanData[start + 2] & 0xff) == 0x02 && (scanData[start + 3] & 0xff) == 0x15) {
                iBeacon beacon = new iBeacon();
                StringBuilder uuid = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    if (i == 4 || i == 6 || i == 8 || i == 10) {
                        uuid.append('-');
                    }
                    uuid.append(String.format("%02x", scanData[start + 4 + i] & 0xff));
                }
                beacon.proximityUuid = uuid.toString();
                beacon.major = ((scanData[start + 20] & 0xff) << 8) | (scanData[start + 21] & 0xff);
                beacon.minor = ((scanData[start + 22] & 0xff) << 8) | (scanData[start + 23] & 0xff);
                beacon.rssi = rssi;
                if (device != null) {
                    beacon.name = device.getName() != null ? device.getName() : device.getAddress();
                }
                return beacon;
            }
            pos += len + 1;
        }
        return null;
    }
}
