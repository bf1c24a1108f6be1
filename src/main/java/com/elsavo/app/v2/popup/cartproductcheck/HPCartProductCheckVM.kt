package com.elsavo.app.v2.popup.cartproductcheck

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig

/** The product check sheet's rows, how many products are ticked, and the call its action makes. */
class HPCartProductCheckVM(app: Application) : BaseHPVM<Any, Any>(app) {

    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** The rows the sheet shows now. */
    val widgetConfigs: List<HPWidgetConfig>
        get() = widgetConfigsLiveData.value.orEmpty()

    /** Whether the ticked products are moved ("MOVE") rather than kept as regular buys. */
    var isMoveMode: Boolean = false

    /** How many products are ticked. */
    val selectedCount = MutableLiveData<Int>()

    /** Counts the ticked products again after the rows changed. */
    fun refreshSelection() {
        selectedCount.value = widgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>()
            .sumOf { category -> category.childWidgets.orEmpty().count { it is HPCartV2ItemCbWidgetConfig && it.isChecked == true } }
    }

    /** Calls [endpoint] (the action's, with the ticked ids in its body) for [mode]. */
    fun executeEndpoint(endpoint: EndPointData?, mode: String) = handleEndPoint(endpoint, mode)
}
