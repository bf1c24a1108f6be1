package com.elsavo.app.v2.widgets.hpcreditneftdetail

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A bank transfer (NEFT) detail of the credit page: its value ([detailValue]) and, when set, the label of its copy action. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCreditNEFTDetailWidgetConfig(
    val detailValue: String? = null,
    val copyLabel: String? = null,
    override val type: String = "HP_CREDIT_NEFT_DETAIL_WIDGET",
    override val typeInt: Int = 443,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
