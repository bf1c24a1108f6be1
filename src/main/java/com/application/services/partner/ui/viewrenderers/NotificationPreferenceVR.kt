/*
 * Binds a NotificationPreference to a row with a notifications switch, a ring-in-silent-mode
 * switch and a volume seek bar. Each bind first resets enablement and colors from isChecked. It
 * then gives every control a listener tied to the current item and binding. The main switch and
 * the volume bar use separate listener classes, while the ring switch writes isRingEnabled itself
 * and reports to the shared listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import kotlinx.coroutines.CoroutineScope

class NotificationPreferenceVR(
    val listener: NotificationPreferenceListener?,
    val coroutineScope: CoroutineScope
) : ViewRenderer<NotificationPreference, BindingViewHolder<NotificationPreference>>(
    NotificationPreference::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<NotificationPreference> {
        val notificationPreferencesBinding =
            NotificationPreferencesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(notificationPreferencesBinding)
    }

    override fun bindViewHolder(item: NotificationPreference, holder: BindingViewHolder<NotificationPreference>) {
        (holder.binding as? NotificationPreferencesBinding)?.run {
            bindPreferenceViews(item)

            volumeSeekbar.apply {
                // max is set before progress so the new volume is not clamped to a smaller max
                // left over from an earlier item.
                max = item.maxVolume
                progress = item.volume
                setOnSeekBarChangeListener(
                    VolumeSeekBarListener(
                        this@NotificationPreferenceVR,
                        item,
                        this@run
                    )
                )
            }

            swNotification.apply {
                // Detaching first keeps the programmatic isChecked change from firing the previous
                // item's listener on a recycled row.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                this.setOnCheckedChangeListener(
                    SwitchCheckedListener(this@NotificationPreferenceVR, holder, item, this@run)
                )
            }

            swRingInSilentMode.apply {
                setOnCheckedChangeListener(null)
                isChecked = item.isRingEnabled
                // Reports NOTIFICATION_PREFERENCE_RING instead of an adapter position, so the
                // listener can tell this change apart from position-based ones.
                setOnCheckedChangeListener { _, isChecked ->
                    // Update the isRingEnabled state in the data object
                    item.isRingEnabled = isChecked
                    // Notify the listener with the updated position and item
                    listener?.onPreferenceChanged(NOTIFICATION_PREFERENCE_RING, item)
                }
            }
        }
    }

    /**
     * When notifications are off, the ring switch and volume bar are disabled and every label and
     * icon dims to the tertiary color. Colors resolve through ResourceUtils2.mContext, not the
     * row's own context.
     */
    private fun NotificationPreferencesBinding.bindPreferenceViews(item: NotificationPreference) {
        // Toggle UI components based on checked state
        swRingInSilentMode.isEnabled = item.isChecked
        volumeSeekbar.isEnabled = item.isChecked

        // Update text color based on checked state
        val textColor = if (item.isChecked) R.color.textColorPrimary else R.color.textColorTertiaryVariant
        val color = ResourceUtils2.mContext.resources.getColor(textColor, ResourceUtils2.mContext.theme)

        tvRingSilent.setTextColor(color)
        tvRingSilentDesc.setTextColor(color)
        imgIconRing.setTextColor(color)
        tvVolume.setTextColor(color)
        imgIconVolume.setTextColor(color)
    }
}
