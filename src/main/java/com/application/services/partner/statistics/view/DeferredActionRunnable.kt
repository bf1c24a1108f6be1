/*
 * Runs one of two deferred UI actions chosen by type. 0 pushes a list payload into a
 * DeliveredOrdersDetailsFragment's adapter; any other value restores an AnalyticsFragment's scroll
 * from an AnalyticsState. A fragment or payload that doesn't match type throws ClassCastException.
 */
package com.application.services.partner.statistics.view

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.ui.fragments.BaseFragment
import kotlinx.coroutines.launch
import lorvabex.pages.analytics.AnalyticsFragment
import lorvabex.pages.analytics.ScrollPositionCoroutine
import lorvabex.pages.analytics.model.AnalyticsState

class DeferredActionRunnable(
    private val fragment: BaseFragment,
    private val payload: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment as DeliveredOrdersDetailsFragment
                payload as List<*>
                fragment.mAdapter.setData(payload)
            }

            else -> {
                fragment as AnalyticsFragment
                payload as AnalyticsState
                // Launches only when scrollPosition and its take() result are both non-null; the
                // view lifecycle scope cancels the coroutine when the view is destroyed.
                payload.scrollPosition?.take()?.let {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = ScrollPositionCoroutine(fragment, it)
                    )
                }
            }
        }
    }
}
