package com.application.services.partner.promos.databinding

import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The ads page banner: one text view is the whole layout. */
class AdsBannerBinding(private val rootView: SushiTextView) : ViewBinding {
    override fun getRoot(): SushiTextView = rootView
}
