package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A tap on a rate card's first action button: the card's first action goes to the renderer's listener. */
class FirstDetailsClickListener(
    private val renderer: RateCardVR,
    private val holder: BindingViewHolder<RateCardRVData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = holder.item
        renderer.listener.onRateCardAction(item, item?.actionButtons?.getOrNull(0))
    }
}

/** A tap on a rate card's second action button: the card's second action goes to the renderer's listener. */
class SecondDetailsClickListener(
    private val renderer: RateCardVR,
    private val holder: BindingViewHolder<RateCardRVData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = holder.item
        renderer.listener.onRateCardAction(item, item?.actionButtons?.getOrNull(1))
    }
}
