package com.application.services.partner.ui.fragments

import android.content.res.ColorStateList
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.RatingTag
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils2

/**
 * A tap on a rating tag picks it, or drops it when already picked, and restyles its button: a
 * picked tag is filled and bordered in its colour, the others plain.
 */
class RatingTagClickHandler(
    private val tag: RatingTag?,
    private val fragment: RateMeetingFragment,
    private val button: ZButton,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val tag = tag ?: return
        tag.selected = !tag.selected
        val resources = ResourceUtils2.mContext.resources
        val theme = ResourceUtils2.mContext.theme
        val tertiary = resources.getColor(R.color.colorTertiary, theme)
        if (tag.selected) {
            button.setBorder(1, 1, tag.color ?: resources.getColor(R.color.sushi_blue_500, theme))
            button.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.nps_tag_bg_color, theme))
            button.setTextColor(resources.getColor(R.color.textColorPrimary, theme))
        } else {
            button.setBorder(1, 1, tertiary)
            button.backgroundTintList = null
            button.setTextColor(resources.getColor(R.color.textColorTertiary, theme))
        }
        fragment.viewModel.onSelectionChanged()
    }
}
