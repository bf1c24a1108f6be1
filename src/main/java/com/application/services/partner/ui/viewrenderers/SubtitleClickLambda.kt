/*
 * Handles taps on a checkbox row's subtitle. When the subtitle has a non-blank click URL and the
 * renderer has a listener, it reports a "subtitle_click" with the row's binding position. In every
 * other case it falls back to the renderer's default click handling.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import kotlin.jvm.internal.Lambda

internal class SubtitleClickLambda(
    val renderer: CheckboxItemRenderer,
    val holder: BindingViewHolder<TextWithRightRadioModel>
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        val item = holder.item
        var subtitle = item?.subTitle
        // handled stays null unless the listener was actually called, and that null is what
        // selects the fallback.
        var handled: Boolean? = null
        if (subtitle != null) {
            val clickUrl = subtitle.clickUrl
            if (clickUrl != null && clickUrl.isNotBlank()) {
                val listener = renderer.listener
                if (listener != null) {
                    val item2 = holder.item
                    subtitle = item2?.subTitle
                    listener.onSubtitleClick(subtitle, holder.bindingAdapterPosition, "subtitle_click")
                    handled = true
                }
            }
        }
        if (handled == null) {
            CheckboxItemRenderer.handleDefaultClick(renderer, holder)
        }
    }
}
