package com.application.services.uikit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_left_icon_title_subtitle: the inner container's icon, tag and texts, the bottom icon and the right container. */
class LayoutLeftIconTitleSubtitleBinding(
    val rootView: ConstraintLayout,
    val bottomIconTv: SushiIconTextView,
    val leftIcon: SushiIconTextView,
    val mainContainerCl: ConstraintLayout,
    val rightContainer: View,
    val subtitle1: SushiTextView,
    val subtitle2: SushiTextView,
    val tag: SushiTextView,
    val title: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
