/*
 * Builds a bare bottom sheet, a title above a list, and fills the list from the phone's paired
 * devices once its view exists. A tap stores the picked device's address in the shared
 * PrintOrderManager, clears its old connection and printer, and closes the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The paired Bluetooth devices; the one picked becomes the printer (its print is recorded as a test print). */
class BrowseBluetoothDevicesBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only while the view exists and cleared in onDestroyView.
     */
    private var list: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.select_printer_device)
                // These paddings are raw pixels, not dp.
                setPadding(32, 32, 32, 16)
            })
            list = ListView(context).also { addView(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the list is created in onCreateView; an earlier call would find list
        // null.
        onBluetoothEnabled()
    }

    /** Lists the devices paired with this phone; a tap picks the printer and closes the sheet. */
    @SuppressLint("MissingPermission")
    fun onBluetoothEnabled() {
        // A missing adapter or bond set yields an empty list instead of a crash. The copy gives
        // tap positions a stable index.
        val devices = BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().toList()
        // Each row shows the device name, or its address when the name is null.
        list?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, devices.map { it.name ?: it.address })
        list?.setOnItemClickListener { _, _, index, _ ->
            val device = devices[index]
            PrintOrderManager.getInstance().apply {
                macAddress = device.address
                // Cleared so nothing tied to the previous device stays with the new address.
                connection = null
                printer = null
            }
            PrintOrderManager.trackTestPrint(device.name, device.address)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the ListView so the fragment holds no view after destruction.
        list = null
    }
}
