/*
 * Runnable that makes the StatisticsHomeFragment adapter rebind all rows when run.
 */
package com.application.services.partner.statistics.view

class StatisticsHomeRefresher(
    val fragment: StatisticsHomeFragment
) : Runnable {

    override fun run() {
        fragment.mAdapter.notifyDataSetChanged()
    }
}
