package com.application.services.partner.promos.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Views of ads_empty_state (the ads pages' "no ads" block): its picture, title, subtitle and link. [variant]
 * tells the layouts of this shape apart (1: the tracking page's).
 */
class AdsEmptyStateBinding(
    private val rootView: ConstraintLayout,
    val imgHead: ImageView,
    val tvLink: SushiTextView,
    val tvSubtitle: SushiTextView,
    val tvTitle: SushiTextView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
