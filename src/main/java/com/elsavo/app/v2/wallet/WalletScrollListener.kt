/*
 * Connects endless scrolling of the wallet list to paging: each page number the base listener asks
 * for is passed to loadTransactions.
 */
package com.elsavo.app.v2.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener

class WalletScrollListener(@JvmField val fragment: HPWalletFragment, manager: LinearLayoutManager) :
    EndlessScrollListener(manager) {
    override fun loadPage(page: Int) {
        fragment.viewModel.loadTransactions(page)
    }
}
