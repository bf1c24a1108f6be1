package com.application.services.partner.databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The video page (fragment_video): the player, its top gradient with back and title, the info row and the buttons' footer. */
class VideoFragmentBinding(
    private val rootView: ConstraintLayout,
    val back: ImageView,
    val bottomButton: ZButton,
    val createOfferButton: ConstraintLayout,
    val gradientContainer: ConstraintLayout,
    val leftImageTitleSubtitle: LeftImageTitleSubtitleBinding,
    val progressBar: ProgressBar,
    val secondaryButton: ZButton,
    val tvToolbar: SushiTextView,
    val videoPlayerView: PlayerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
