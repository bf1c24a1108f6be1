package com.elsavo.app.v2.widgets.hpcreditnotransactions

import com.elsavo.app.v2.beans.EmptyCycleInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The credit page's row for a cycle with no transactions, with its button ([data]'s cta). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCreditNoTransactionsWidgetConfig(
    val data: @RawValue EmptyCycleInfo? = null,

    override val type: String = "HP_CREDIT_NO_TRANSACTIONS_WIDGET",
    override val typeInt: Int = 437,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
