package com.application.services.partner.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The video page's info row (left_image_title_subtitle): an image beside a title and a subtitle. */
class LeftImageTitleSubtitleBinding(
    private val rootView: ConstraintLayout,
    val image: ImageView,
    val subtitle: SushiTextView,
    val title: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
