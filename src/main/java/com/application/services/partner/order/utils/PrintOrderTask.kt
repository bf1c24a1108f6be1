package com.application.services.partner.order.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.model.order.OrderItem
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection

/**
 * One print of [orderItem] on the printer the manager last picked (its mac address): the bill for
 * "pint_type_bill", else the kitchen ticket. Emits whether it printed; no printer picked, no adapter
 * or a failed connection is false.
 */
class PrintOrderTask(
    private val orderItem: OrderItem,
    private val manager: PrintOrderManager,
    fragmentManager: FragmentManager,
    private val orderNoteAction: String?,
    suppressDialog: Boolean,
) : suspend (LiveDataScope<Boolean>) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        val text = if (orderNoteAction == "pint_type_bill") manager.buildBill(orderItem) else manager.buildKitchenTicket(orderItem)
        val printed = runCatching {
            val mac = manager.macAddress.takeIf { it.isNotBlank() } ?: error("No printer picked")
            val device = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(mac) ?: error("No Bluetooth")
            val connection = manager.connection ?: BluetoothConnection(device).also { manager.connection = it }
            val printer = manager.printer ?: EscPosPrinter(connection).also { manager.printer = it }
            printer.printFormattedText(text)
        }.isSuccess
        scope.emit(printed)
    }
}
