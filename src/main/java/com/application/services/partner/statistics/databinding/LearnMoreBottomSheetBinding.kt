/*
 * Holds the learn-more sheet's views as read-only fields built from views a caller passes in. It
 * keeps separate FOR and KPT groups and images beside the shared title, heading, toolbar text and
 * benefit list. getRoot returns the private ConstraintLayout root.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The FOR/KPT learn-more sheet's views: its two groups, close button, images, benefit list and texts. */
class LearnMoreBottomSheetBinding(
    private val rootView: ConstraintLayout,
    val groupFOR: Group,
    val groupKPT: Group,
    val ivClose: SushiTextView,
    val ivFOR: SushiRoundedImageView,
    val ivKPT: ImageView,
    val llBenefits: LinearLayout,
    val tvHeading: SushiTextView,
    val tvLearnMoreToolbar: SushiTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
