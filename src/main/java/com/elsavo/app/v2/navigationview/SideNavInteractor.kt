/*
 * Reports a fixed two-label list through getLabels, the same list instance on every call.
 */
package com.elsavo.app.v2.navigationview

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

class SideNavInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    private val labels = arrayListOf("WALLET_RECHARGE", "ZPL_SIGN_UP")

    override fun getLabels(): List<String>? {
        return labels
    }
}
