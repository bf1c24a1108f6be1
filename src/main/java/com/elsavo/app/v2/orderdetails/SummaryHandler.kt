package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The summary page's one-shot events: a toast is shown, a redirection opens its screen; others are ignored. */
class SummaryHandler(private val fragment: HPOrderDetailsSummaryFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (!fragment.isFragmentActive()) return
        when (value) {
            is HPToastPOJO -> fragment.showToast(value)
            is RedirectionController.RedirectionRequest -> RedirectionController.redirect(fragment, value)
        }
    }
}
