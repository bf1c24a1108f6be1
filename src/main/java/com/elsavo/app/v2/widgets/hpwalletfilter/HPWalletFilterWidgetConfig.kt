package com.elsavo.app.v2.widgets.hpwalletfilter

import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A wallet transaction filter chip: its [filter] and whether it is the applied one ([isSelected]). */
@Parcelize
class HPWalletFilterWidgetConfig(
    var filter: WalletFilter? = null,
    var isSelected: Boolean = false,
    override val type: String = "HP_WIDGET_WALLET_FILTER",
    override val typeInt: Int = 417,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = HPWalletFilterWidgetConfig(filter, isSelected).also { it.copyFrom(this) }
}
