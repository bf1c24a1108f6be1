/*
 * Holds the views of the round image tag text layout: a circular image and an overlay image in a
 * container, a title, a subtitle, a tag and a top-left tag. It has no factory, so its builder
 * supplies every view.
 */
package com.application.services.uikit.databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The views of layout_round_image_tag_text (RoundImageTagTextViewRenderer looks them up). */
class RoundImageTagTextBinding(
    val rootView: ConstraintLayout,
    val image: SushiCircleImageView,
    val imageContainer: FrameLayout,
    val overlayImage: SushiCircleImageView,
    val subtitle: SushiTextView,
    val tag: SushiTextView,
    val title: SushiTextView,
    val topLeftTag: SushiTextView
) : ViewBinding {
    /**
     * Narrows the root's type to ConstraintLayout for callers.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
