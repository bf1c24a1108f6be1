package com.application.services.partner.order.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.partner.zmfeatureorder.R as OrderR

/** The print-failure dialog's select-printer button: offers the paired devices to print on. */
class SelectPrinterListener(
    lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        PrinterSelectionDialog().show(fragmentManager, "PrinterSelectionDialog")
    }
}

/** The print-failure dialog's retry button: prints again with the failed attempt's inputs. */
class RetryPrintListener(private val retry: () -> Unit) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) = retry()
}

/** The paired Bluetooth devices; the one picked becomes the printer (its print is recorded as a test print). */
class PrinterSelectionDialog : DialogFragment() {
    @SuppressLint("MissingPermission")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val devices = BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().toList()
        return AlertDialog.Builder(requireContext())
            .setTitle(OrderR.string.select_printer_device)
            .setItems(devices.map { it.name ?: it.address }.toTypedArray()) { _, index ->
                val device = devices[index]
                PrintOrderManager.getInstance().apply {
                    macAddress = device.address
                    connection = null
                    printer = null
                }
                PrintOrderManager.trackTestPrint(device.name, device.address)
            }
            .create()
    }
}
