package com.elsavo.app.v2.widgets.hpwalletfreqamount

import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A quick recharge amount chip of the wallet ([walletTopUpRail]); a shimmer placeholder ([isShimmer]) while it loads. */
@Parcelize
class HPWalletFreqAmountWidgetConfig(
    val walletTopUpRail: WalletTopUpRail? = null,
    var isShimmer: Boolean = false,
    override val type: String = "HP_WIDGET_WALLET_FREQ_AMOUNT",
    override val typeInt: Int = 419,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = HPWalletFreqAmountWidgetConfig(walletTopUpRail, isShimmer).also { it.copyFrom(this) }
}
