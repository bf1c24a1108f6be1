/*
 * Click handler for a video screen button: it passes the button's click action to the presenter
 * and records a tap metric.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.uikit.utils.ButtonData
import kotlin.jvm.internal.Lambda

class VideoButtonClickHandler(private val buttonData: ButtonData, private val fragment: VideoFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(it: View) {
        val clickAction = buttonData.clickAction
        // Playback is paused only when the presenter reports the action as handled. The metric
        // below is sent either way.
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
