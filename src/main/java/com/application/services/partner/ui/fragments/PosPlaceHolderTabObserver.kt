/*
 * When the no-content state has type 1, 2 or 8, this selects the tab given by the fragment's
 * tab_id argument. Null data, other types or absent arguments do nothing.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PosPlaceHolderTabObserver(private val fragment: PosPlaceHolderMenuFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        if (data?.type == 2
            || data?.type == 8
            || data?.type == 1
        ) {
            fragment.arguments?.let {
                // getInt returns 0 when the key is absent.
                val tabId = it.getInt("tab_id")
                fragment.posViewModel?.selectTab(tabId)
            }
        }
    }
}
