/*
 * Comparator with two modes, picked by the int given at construction. Mode 0 orders Bluetooth
 * devices so that imaging-class ones come first. Any other value orders order-status strings by
 * their rank in OrderStatusCodes.codesByStatus. Each element is cast to BluetoothDevice or String,
 * so it must match the type for its mode.
 */
package com.application.services.partner.order.ui.fragments;

import android.bluetooth.BluetoothDevice;

import com.application.services.partner.order.utils.OrderStatusCodes;
import com.application.services.partner.order.viewmodels.OrdersVM;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        int i2 = 0;
        switch (i) {
            case 0:
                // Both devices are inspected. The result is -1 when only the first matches, 1 when
                // only the second matches, otherwise 0.
                BluetoothDevice device = (BluetoothDevice) obj;
                BluetoothDevice other = (BluetoothDevice) obj2;
                int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();
                int deviceClass = device.getBluetoothClass().getDeviceClass();
                // Imaging-class devices (such as printers) are placed first.
                int otherMajorDeviceClass = other.getBluetoothClass().getMajorDeviceClass();
                int otherDeviceClass = other.getBluetoothClass().getDeviceClass();
                // A device counts only if both its major class and its device class match the
                // listed codes; a matching major class alone is not enough.
                boolean imaging = majorDeviceClass == 1536 && (deviceClass == 1664 || deviceClass == 1536);
                boolean otherImaging = otherMajorDeviceClass == 1536 && (otherDeviceClass == 1664 || otherDeviceClass == 1536);
                if (imaging && !otherImaging) {
                    return -1;
                }
                if (!imaging && otherImaging) {
                    return 1;
                }
                // i2 is never changed, so two imaging or two non-imaging devices tie and keep
                // their relative order under a stable sort.
                return i2;
            default:
                String status = (String) obj;
                String otherStatus = (String) obj2;
                OrdersVM.Companion companion = OrdersVM.Companion;
                Map<String, Integer> map = OrderStatusCodes.codesByStatus;
                Integer rank = map.get(status);
                // A status missing from the map ranks 0. For example, rank 3 against an unknown
                // status gives 3 - 0 = 3, so the unknown status sorts first.
                int orderDisplayGroupOrdinal = rank != null ? rank.intValue() : 0;
                Integer otherRank = map.get(otherStatus);
                return orderDisplayGroupOrdinal - (otherRank != null ? otherRank.intValue() : 0);
        }
    }
}
