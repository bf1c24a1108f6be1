/*
 * Observes a lookup result before switching the fragment to another outlet. The recycler view is
 * visible only while the result is LOADING. On SUCCESS, a count above 1 switches at once;
 * otherwise a warning dialog asks first. ERROR switches without asking.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.ResourceUtils2

class ResSelectorStateObserver(
    val fragment: ResSelectorFragment,
    val outletId: String
) : (Resource<Int?>) -> Unit {
    override fun invoke(k: Resource<Int?>) {
        fragment.binding?.recyclerView?.visibility =
            if (k.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
        when (k.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // Null data counts as 0. Example: 2 switches directly, while 1 or 0 opens the
                // dialog.
                val logouts = k.data ?: 0
                if (logouts > 1) {
                    fragment.switchOutlet(outletId)
                } else {
                    val alertTitle = fragment.getString(R.string.last_device_on_switch_title)
                    val alertMessage = fragment.getString(R.string.last_device_on_switch_msg)
                    // The confirm action switches the outlet through ResSelectorSwitchAction. The
                    // cancel button is given no action here.
                    fragment.showConfirmDialog(
                        alertTitle,
                        alertMessage,
                        fragment.getString(R.string.switch_outlet),
                        ResourceUtils2.getString2(R.string.cancel),
                        ResSelectorSwitchAction(fragment, outletId),
                        iconFont = ResourceUtils2.getString2(R.string.iconfont_exclamation_new),
                        iconColor = ResourceUtils2.getColor(R.color.sushi_red_500)
                    )

                }
            }
            Resource.ResourceStatus.ERROR -> {
                fragment.switchOutlet(outletId)
            }
            else -> Unit
        }
    }
}
