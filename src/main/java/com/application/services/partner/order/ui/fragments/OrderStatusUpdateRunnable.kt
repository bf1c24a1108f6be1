/*
 * Brings the order toolbar's store-status toggle in line with remote config and saved preferences,
 * then clears the toolbar title. When both the status-toggle flag and the disable-delivery
 * preference are on, the toggle is forced off, greyed and disabled, and taps on the offline
 * details open an offline listener. Otherwise the toggle is enabled and set to the given checked
 * value, with the fragment as its change listener.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2

class OrderStatusUpdateRunnable(
    private val fragment: OrderFragment,
    private val checked: Boolean
) : Runnable {
    override fun run() {
        val fragment = fragment
        fragment.binding?.orderToolbar?.title = ""
        if (RemoteConfigFlags.isStatusToggleEnabled() && AppPreferences.isDisableDeliveryToggle()) {
            // The offline-details listener and icon are set inside this block, so a missing toggle
            // leaves them unchanged in this branch.
            fragment.binding?.resStatusToggle?.let { statusToggle ->
                statusToggle.setOnCheckedChangeListener(null)
                statusToggle.setThumbColorRes(R.color.colorSecondary)
                statusToggle.setBackColorRes(R.color.colorSecondaryVariant)
                statusToggle.setTextColor(ResourceUtils2.mContext.resources.getColor(R.color.textColorSecondary, ResourceUtils2.mContext.theme))
                statusToggle.setOnCheckedChangeListener(null)
                // The listener is cleared first, so forcing the toggle off does not report a
                // change to the fragment.
                statusToggle.setChecked(false)
                statusToggle.isEnabled = false
                fragment.binding?.resOfflineDetails?.setOnClickListener(OfflineClickListener(fragment, 0))
                fragment.binding?.iconText?.visibility = 0
            }
        } else {
            fragment.binding?.resStatusToggle?.let { statusToggle ->
                statusToggle.setThumbColorRes(R.color.sushi_white)
                statusToggle.setBackColorRes(R.color.green_checked_red_unchecked)
                statusToggle.setTextColor(ResourceUtils2.mContext.resources.getColor(R.color.sushi_white, ResourceUtils2.mContext.theme))
                // Detaching before setChecked and reattaching after stops this programmatic change
                // from calling the fragment back.
                statusToggle.setOnCheckedChangeListener(null)
                statusToggle.setChecked(checked)
                statusToggle.setOnCheckedChangeListener(fragment)
                statusToggle.isEnabled = true
            }
            fragment.binding?.resOfflineDetails?.setOnClickListener(null)
            // The icon is hidden (8) when the toggle feature is off or the store is checked. For
            // example, flag on and checked false shows it (0).
            fragment.binding?.iconText?.visibility = if (!RemoteConfigFlags.isStatusToggleEnabled() || checked) 8 else 0
        }
    }
}
