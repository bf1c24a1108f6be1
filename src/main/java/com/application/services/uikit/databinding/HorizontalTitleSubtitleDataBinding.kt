/*
 * Holds the layout's views, filled only by the constructor. There is no bind method, so the caller
 * passes in each view it found by id, the root first. The numbered info title and subtitle fields
 * pair by their number.
 */
package com.application.services.uikit.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_horizontal_title_subtitle_data: title, subtitle, action and four info title/subtitle pairs. */
class HorizontalTitleSubtitleDataBinding(
    val rootView: ConstraintLayout,
    val tvAction: SushiTextView,
    val tvInfoSubtitle1: SushiTextView,
    val tvInfoSubtitle2: SushiTextView,
    val tvInfoSubtitle3: SushiTextView,
    val tvInfoSubtitle4: SushiTextView,
    val tvInfoTitle1: SushiTextView,
    val tvInfoTitle2: SushiTextView,
    val tvInfoTitle3: SushiTextView,
    val tvInfoTitle4: SushiTextView,
    val tvSubtitle: SushiTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given as rootView.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
