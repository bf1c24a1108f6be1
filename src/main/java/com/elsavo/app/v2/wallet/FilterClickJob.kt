/*
 * Applies a filter click to the wallet view model. It marks which filter widget is selected,
 * publishes the updated filter list, then empties the transaction list and starts loading page
 * one. WalletVM sets appliedFilter before launching this job, so the job reads the filter the
 * click chose.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig

class FilterClickJob(
    private val viewModel: WalletVM,
    private val selected: Boolean
) {

    fun run() {
        // --- copy current list to a temp buffer ---
        val currentList = viewModel.filterWidgets
        val tempList = DimensionUtils.copyOf(currentList)

        // --- update selected flag on all widgets ---
        val appliedFilter = viewModel.appliedFilter

        val updatedList = DimensionUtils.copyOf(tempList)
        updatedList.forEach { base ->
            val itemWidget = base as HPWalletFilterWidgetConfig
            val itemId = itemWidget.filter?.id()
            val appliedId = appliedFilter?.id()

            // A widget is marked only when it holds the applied filter and the click selected it.
            // With selected false, every widget ends up unselected.
            val isItemSelected = itemId == appliedId && selected
            itemWidget.isSelected = isItemSelected
        }

        // --- update main list ---
        currentList.clear()
        currentList.addAll(updatedList)
        viewModel.filterWidgetsLive.value = DimensionUtils.copyOf(currentList)

        // --- reset transactions ---
        val transactionsList = viewModel.transactionWidgets
        transactionsList.clear()
        viewModel.transactionWidgetsLive.value = DimensionUtils.copyOf(transactionsList)
        viewModel.paymentCancelledEvent.value = null
        viewModel.loadTransactions(page = viewModel.firstPage)
    }

}
