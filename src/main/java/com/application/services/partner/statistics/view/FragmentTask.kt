/*
 * Runnable that, for kind 0, refetches DeliveredOrdersDetailsFragment data by its detailsType, and
 * for any other kind rebinds every row of the StatisticsHomeFragment adapter.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.ui.fragments.BaseFragment

class FragmentTask(
    val fragment: BaseFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val item = fragment as DeliveredOrdersDetailsFragment
                // detailsType 1 calls fetchKptDetails and 2 calls fetchForDetails; any other value
                // fetches nothing.
                when (item.detailsType) {
                    1 -> item.mViewModel.fetchKptDetails()
                    2 -> item.mViewModel.fetchForDetails()
                }
            }
            else -> {
                val item = fragment as StatisticsHomeFragment
                item.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
