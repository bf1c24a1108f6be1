/*
 * Performs one fragment update chosen by type, casting the fragment to the class that type
 * expects. 0 pops the back stack; 1 and every other value refresh an adapter.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.ui.fragments.BaseFragment

class FragmentUpdateRunnable(
    private val fragment: BaseFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment as DeliveredOrdersDetailsFragment
                if (!fragment.parentFragmentManager.isStateSaved) {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so this pops through the first entry and
                    // needs at least one; it is skipped once state is saved, when a pop would
                    // throw.
                    fragment.parentFragmentManager.popBackStack(fragment.parentFragmentManager.getBackStackEntryAt(0).name, 1)
                }
            }

            1 -> {
                fragment as ResGrowthDetailsFragment
                fragment.adapter?.notifyDataSetChanged()
            }

            else -> {
                fragment as StatisticsHomeFragment
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
