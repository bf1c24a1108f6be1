package com.elsavo.app.v2.orderlising

import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.v2.utilities.toWidgetList
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

/**
 * An order's tick box was tapped: the order is ticked (or unticked) for paying, and the pay-now bar is enabled while
 * any order is ticked.
 */
class CheckboxTask(private val vm: OrderListingVM, private val config: HPOrderHistoryItemWidgetConfig) {

    fun run() {
        vm.orderWidgets = vm.orderWidgets.map { widget ->
            if (widget is HPOrderHistoryItemWidgetConfig && widget.item == config.item) {
                (widget.copy() as HPOrderHistoryItemWidgetConfig).apply { isSelected = !config.isSelected }
            } else {
                widget
            }
        }.toMutableList()
        vm.widgetsLiveData.value = vm.orderWidgets.toWidgetList()
        val anySelected = vm.orderWidgets.any { it is HPOrderHistoryItemWidgetConfig && it.isSelected }
        vm.payNowStatusEvent.value = if (anySelected) HPOrdersPayNowView.Status.Enabled else HPOrdersPayNowView.Status.Disabled
    }
}
