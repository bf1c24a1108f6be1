/*
 * Loads the wallet screen data for WalletVM, starting by posting shimmer placeholders to both
 * widget lists. It then fetches payment options for the outlet and replaces the placeholders with
 * top-up rails and filters. The filter at index 0 becomes the applied filter and triggers loading
 * of the first transaction page. When the response carries no data, response.second is posted to
 * errorEvent instead.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig

internal suspend fun WalletVM.resume() {
    interactor

    // Shimmer placeholders shown in both lists until the payment options arrive
    val placeHolders = Array(4) {
        HPWalletFreqAmountWidgetConfig().apply {
            isShimmer = true
        }
    }

    // postValue may be called off the main thread; when several posts arrive before the main
    // thread runs, observers see only the last value, so a fast response can skip the shimmer.
    pendingItems.run {
        clear()
        addAll(placeHolders.asList())
    }
    widgetsLive.postValue(DimensionUtils.copyOf(pendingItems))
    filterWidgets.run {
        clear()
        addAll(placeHolders.asList())
    }
    filterWidgetsLive.postValue(DimensionUtils.copyOf(filterWidgets))

    val response = repository.getHPPaymentOptions(BaseHPVM.getOutletId())
    val dataMap = response.first?.response

    if(dataMap != null) {
        interactor
        refundEvent.postValue(dataMap.refund)
        walletEvent.postValue(dataMap.wallet)

        // Both limits become null when the wallet is missing.
        minAmount = dataMap.wallet?.minAmount
        maxAmount = dataMap.wallet?.maxAmount

        // A null or empty rail list leaves the four placeholders in place; with three rails, the
        // configs get positions 0, 1 and 2.
        dataMap.wallet?.topUpRails?.takeIf {
            it.isNotEmpty()
        }?.let { rails ->
            interactor
            pendingItems.run {
                clear()

                addAll(rails.mapIndexed { index, rail ->
                    HPWalletFreqAmountWidgetConfig(rail).apply {
                        viewModel = this@resume
                        position = index
                    }
                })
            }
            widgetsLive.postValue(DimensionUtils.copyOf(pendingItems))
        }

        // With no filters, nothing is selected and loadTransactions is not called, so the
        // transaction list is not loaded here.
        dataMap.wallet?.filters?.takeIf {
            it.isNotEmpty()
        }?.let { filters ->
            interactor

            val defaultFilterIndex = 0

            filterWidgets.run {
                clear()

                addAll(filters.mapIndexed { index, filter ->
                    HPWalletFilterWidgetConfig(filter, index == defaultFilterIndex).apply {
                        viewModel = this@resume
                        position = index
                    }
                })
            }
            filterWidgetsLive.postValue(DimensionUtils.copyOf(filterWidgets))

            appliedFilter = dataMap.wallet?.filters?.get(defaultFilterIndex)
            loadTransactions(firstPage)
        }
    } else {
        errorEvent.postValue(response.second)
    }
}
