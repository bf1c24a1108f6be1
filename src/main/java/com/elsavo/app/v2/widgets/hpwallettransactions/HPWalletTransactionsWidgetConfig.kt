package com.elsavo.app.v2.widgets.hpwallettransactions

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize

/** A wallet transaction's row: the entry as the server sent it, kept as its JSON text. */
@Parcelize
class HPWalletTransactionsWidgetConfig(
    val entryJson: String? = null,
    override val type: String = "HP_WIDGET_WALLET_TRANSACTIONS",
    override val typeInt: Int = 418,
) : HPWidgetConfig() {

    constructor(entry: JsonObject?) : this(entry?.toString())

    override fun copy(): HPWidgetConfig = HPWalletTransactionsWidgetConfig(entryJson).also { it.copyFrom(this) }
}
