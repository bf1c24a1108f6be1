package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.toNewList
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig

/**
 * Shows four shimmer placeholders in both lists, then fetches payment options. A list is replaced
 * only when the server sends a non-empty one; otherwise its placeholders stay. A null response
 * posts response.second as an error instead.
 */
internal suspend fun WalletVM.resume() {
    getInteractor()

    // Shimmer placeholders shown in both lists until the payment options arrive
    val placeHolders = Array(4) {
        // The same four placeholder objects are put into both lists.
        HPWalletFreqAmountWidgetConfig().apply {
            isShimmer = true
        }
    }

    pendingItems.run {
        clear()
        addAll(placeHolders.asList())
    }
    widgetsLive.j(pendingItems.toNewList())
    filterWidgets.run {
        clear()
        addAll(placeHolders.asList())
    }
    filterWidgetsLive.j(filterWidgets.toNewList())

    val response = getRepo().getHPPaymentOptions(BaseHPVM.getOutletId())
    val dataMap = response.first?.getResponse()

    if(dataMap != null) {
        getInteractor()
        refundEvent.j(dataMap.getRefund())
        walletEvent.j(dataMap.getWallet())

        // Both stay null when the response has no wallet.
        minAmount = dataMap.getWallet()?.getMinAmount()
        maxAmount = dataMap.getWallet()?.getMaxAmount()

        dataMap.getWallet()?.getTopUpRails()?.takeIf {
            it.isNotEmpty()
        }?.let { rails ->
            getInteractor()
            pendingItems.run {
                clear()

                addAll(rails.mapIndexed { index, rail ->
                    HPWalletFreqAmountWidgetConfig(rail).apply {
                        listener = this@resume
                        position = index
                    }
                })
            }
            widgetsLive.j(pendingItems.toNewList())
        }

        dataMap.getWallet()?.getFilters()?.takeIf {
            it.isNotEmpty()
        }?.let { filters ->
            getInteractor()

            // The chip marked selected and the filter applied must use the same index. Otherwise
            // the list would show data for a filter that is not highlighted.
            val defaultFilterIndex = 0

            filterWidgets.run {
                clear()

                addAll(filters.mapIndexed { index, filter ->
                    HPWalletFilterWidgetConfig(filter, index == defaultFilterIndex).apply {
                        listener = this@resume
                        position = index
                    }
                })
            }
            filterWidgetsLive.j(filterWidgets.toNewList())

            appliedFilter = dataMap.getWallet()?.getFilters()?.get(defaultFilterIndex)
            // Transactions are loaded only when at least one filter exists.
            loadTransactions(currentPage)
        }
    } else {
        errorLiveData.j(response.second)
    }
}
