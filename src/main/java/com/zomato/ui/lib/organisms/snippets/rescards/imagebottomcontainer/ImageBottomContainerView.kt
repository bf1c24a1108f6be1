/*
 * Builds in code one entry of a card's image tag container: an image followed by a padded
 * horizontal tag holding an icon and a title. setData aligns the row to its side, fills the three
 * views, hides the tag when it has nothing to show, and paints or clears its gradient.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.setGradientBackground

/**
 * One entry of a card's image tag container: its image, then its tag (icon and title) on the
 * entry's gradient with its rounded corners; an entry on the card's right side lines up at its end.
 */
class ImageBottomContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = ZRoundedImageView(context)
    private val icon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    private val tag = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
        // Horizontal padding is twice the vertical: with a femto spacing of p px, the tag gets 2p
        // left and right and p top and bottom.
        setPadding(padding * 2, padding, padding * 2, padding)
        addView(icon)
        addView(title)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image)
        addView(tag)
    }

    fun setData(data: ImageTagBottomContainerItem) {
        // rightAligned is false unless the card sets it, so an entry lines up at the start by
        // default.
        gravity = (if (data.rightAligned) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setIconData(icon, data.iconData)
        ViewUtils2.setTextData(title, ZTextData.create(12, data.titleData, textColorResId = R.color.sushi_white))
        // The tag is hidden only when the title text is null or empty and there is also no icon;
        // either one keeps it visible.
        tag.visibility = if (data.titleData?.text.isNullOrEmpty() && data.iconData == null) View.GONE else View.VISIBLE
        val gradient = data.gradientColorData
        if (gradient != null) {
            // corner_radius arrives in dp and is converted to px here; a missing radius gives
            // square corners.
            tag.setGradientBackground(gradient, ViewUtils2.dpToPxFloat(data.cornerRadius ?: 0f))
        } else {
            // Clearing the background stops a gradient from an earlier bind staying on a view
            // rebound to an entry without one.
            tag.background = null
        }
    }
}
