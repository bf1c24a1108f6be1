package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.toWidgetList
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig

/**
 * A filter pill was tapped: the pill of the page's order type shows picked ([isSelected]; a pill tapped off leaves
 * none picked), the others not, and the tap is reported.
 */
class FilterOrderTask(private val vm: OrderListingVM, private val isSelected: Boolean) {

    fun run() {
        val key = vm.orderType?.key
        vm.filterWidgets = vm.filterWidgets.map { widget ->
            if (widget !is HPFilterOrderWidgetConfig) return@map widget
            (widget.copy() as HPFilterOrderWidgetConfig).apply {
                this.isSelected = this@FilterOrderTask.isSelected && key != null && orderType?.key == key
            }
        }.toMutableList()
        vm.filterWidgetsLiveData.value = vm.filterWidgets.toWidgetList()
        BaseHPVM.trackEvent("hp_order_history_filter_tap", mapOf("filter" to key, "selected" to isSelected))
    }
}
