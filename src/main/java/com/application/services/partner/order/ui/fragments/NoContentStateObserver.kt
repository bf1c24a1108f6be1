/*
 * Observes no-content state data for the POS placeholder fragment and passes it to the fragment's
 * NoContentView. The view's callback reselects the fragment's tab for some state codes.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentStateObserver(private val fragment: PosPlaceHolderOrderFragment) :
    Function1<NoContentViewStateData?, Unit> {
    override fun invoke(data: NoContentViewStateData?) {
        val fragment = fragment
        // If the binding is missing or posNoContent is not a NoContentView, the data is dropped
        // and no callback is set.
        val noContentView: NoContentView? = fragment.binding?.posNoContent as? NoContentView
        noContentView?.setData(data) { noContentStateData ->
            if (noContentStateData?.stateCode == 2 ||
                noContentStateData?.stateCode == 8 ||
                noContentStateData?.stateCode == 1
            ) {
                // Only state codes 2, 8 and 1 trigger this. Bundle.getInt returns 0 when "tab_id"
                // is absent, so tab 0 is selected in that case, and missing arguments skip the
                // call.
                fragment.arguments?.getInt("tab_id")?.let {
                    fragment.viewModel?.selectTab(it)
                }
            }
        }
    }
}
