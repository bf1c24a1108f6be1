package com.application.services.partner.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of a filter card: its action, start icon, title and subtitle. */
class FilterCardBinding(
    val rootView: MaterialCardView,
    val actionButton: SushiTextView,
    val startIcon: SushiTextView,
    val subTitle: SushiTextView,
    val title: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
