package com.application.services.partner.order.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of an order message's instruction with an image: the image at its end, its title and subtitle. */
class ImageInstructionBinding(
    val rootView: ConstraintLayout,
    val imageInstIvEnd: SushiRoundedImageView,
    val tvImageInstSubTitle: SushiTextView,
    val tvImageInstTitle: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
