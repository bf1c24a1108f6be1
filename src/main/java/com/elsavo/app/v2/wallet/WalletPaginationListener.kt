/*
 * Hooks endless scrolling on the transactions list: each page number the base listener asks for
 * goes straight to the view model's loadTransactions.
 */
package com.elsavo.app.v2.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener

class WalletPaginationListener(
        private val activity: WalletActivityV2,
        manager: LinearLayoutManager
      ) : EndlessScrollListener(manager) {
        override fun loadPage(page: Int) {
          activity.viewModel.loadTransactions(page)
        }
      }
