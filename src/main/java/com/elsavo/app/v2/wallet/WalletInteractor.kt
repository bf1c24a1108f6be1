package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

class WalletInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var toolbarInfo: ToolbarInfo? = null

    /**
     * Holds a single label. getLabels returns this list without copying it.
     */
    private val labels = arrayListOf("WALLET_RECHARGE")

    override fun getLabels(): List<String> = labels

    /**
     * Data class to hold toolbar configuration info.
     *
     * @property showBackButton Whether to show the back button in the toolbar.
     */
    data class ToolbarInfo(val showBackButton: Boolean?)
}
