package com.application.services.partner.ui.viewrenderers

import android.widget.SeekBar
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.partner.utils.AppPreferences

/** The ring volume of the preference row: the level the merchant lets go of is the order alert's volume. */
class VolumeSeekBarListener(
    private val renderer: NotificationPreferenceVR,
    private val item: NotificationPreference,
    private val binding: NotificationPreferencesBinding,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        AppPreferences.storeInt(seekBar.progress, "ring_volume")
    }
}
