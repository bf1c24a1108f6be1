/*
 * Tap handler for a video screen button: it sends the button's click action to the presenter and
 * logs a tap metric.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.uikit.utils.ButtonData
import kotlin.jvm.internal.Lambda

class VideoButtonTapHandler(private val buttonData: ButtonData, private val fragment: VideoFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(it: View) {
        val clickAction = buttonData.clickAction
        // The player stops only if the presenter handles the action. The tap is recorded
        // regardless, with "video_fragment" used when no source screen is set.
        if (clickAction != null && fragment.presenter.handleClickAction(clickAction)) {
            fragment.player?.setPlayWhenReady(false)
        }

        val eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP

        val resId = AppPreferences.getResId()

        val sourceScreen = (fragment.sourceScreen
                as String?) ?: "video_fragment"
        val clickType = buttonData.type.toString()
        MerchantAppMetric(
            eventType, resId, null, sourceScreen, null, null, null,
            clickType, null, null, null
        ).send()
    }
}
