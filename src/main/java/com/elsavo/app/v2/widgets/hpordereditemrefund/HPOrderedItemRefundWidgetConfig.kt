package com.elsavo.app.v2.widgets.hpordereditemrefund

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize

/** A refunded item's row of the refund break-up: the row as the server sent it, kept as its JSON text. */
@Parcelize
class HPOrderedItemRefundWidgetConfig(
    val refundItemJson: String? = null,
    override val type: String = "HP_WIDGET_ORDERED_ITEM_REFUND",
    override val typeInt: Int = 311,
) : HPWidgetConfig() {

    constructor(refundItem: JsonObject?) : this(refundItem?.toString())

    override fun copy(): HPWidgetConfig = HPOrderedItemRefundWidgetConfig(refundItemJson).also { it.copyFrom(this) }
}
