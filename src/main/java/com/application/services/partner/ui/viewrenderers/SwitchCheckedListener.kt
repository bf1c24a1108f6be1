package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/**
 * The order-notification switch of the preference row: turning it on takes effect at once and
 * opens the ring and volume controls; turning it off is handed to the screen, which asks first.
 */
class SwitchCheckedListener(
    private val renderer: NotificationPreferenceVR,
    private val holder: BindingViewHolder<NotificationPreference>,
    private val item: NotificationPreference,
    private val binding: NotificationPreferencesBinding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.isChecked = isChecked
        binding.swRingInSilentMode.isEnabled = isChecked
        binding.volumeSeekbar.isEnabled = isChecked
        if (isChecked) {
            AppPreferences.storeBoolean("order_notifications_enabled", true)
        } else {
            renderer.listener?.onPreferenceChanged(holder.bindingAdapterPosition, item)
        }
    }
}
