/*
 * Shows the bottom sheet's widget list by hiding the container when the list is empty and passing
 * every list, empty or not, to the adapter through submitList.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlin.jvm.internal.Lambda

class ProductListObserver(val bottomSheet: WidgetBottomSheet) : Lambda<Unit>(1), Function1<List<HPWidgetConfig>, Unit> {
    override fun invoke(list: List<HPWidgetConfig>) {
        bottomSheet.binding.widgetsContainer.visibility = ViewUtils2.toVisibility(list.size > 0)
        bottomSheet.adapter.submitList(list)
    }
}
