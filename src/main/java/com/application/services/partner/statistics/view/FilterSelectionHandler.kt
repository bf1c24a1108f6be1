/*
 * Reloads delivered-order data for the view model's currentFilter, 1 or 2; any other value does
 * nothing.
 */
package com.application.services.partner.statistics.view

class FilterSelectionHandler(
    private val fragment: DeliveredOrdersDetailsFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (fragment.mViewModel.currentFilter) {
            1 -> fragment.mViewModel.loadFirstFilterData()
            2 -> fragment.mViewModel.loadSecondFilterData()
        }
    }
}
