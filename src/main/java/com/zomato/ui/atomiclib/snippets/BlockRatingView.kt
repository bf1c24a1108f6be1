/*
 * Renders a rating block with a star icon, a title and a subtitle, inflating a fixed layout into
 * itself and caching its child views once in init. setRatingSnippetData is the entry point: null
 * data hides the whole view. Otherwise each child is filled from the data, with an optional icon
 * color override, a smaller star on lower-density screens and grey color resources passed for the
 * texts.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils

class BlockRatingView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0, val defStyleRes: Int = 0,
    interactionArg: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val interaction: Interaction? = interactionArg

    private val rootView: View
    private val starFontView: ZIconFontTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitleSeparator: ZSeparator

    init {
        // inflate with a non-null parent attaches the layout to this view and returns this view,
        // so rootView visibility shows or hides the whole block.
        rootView = LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
        starFontView = rootView.findViewById(R.id.ratingStarItemFont)
        titleView = rootView.findViewById(R.id.ratingStarItemTitle)
        subtitleView = rootView.findViewById(R.id.ratingSubtitle)
        subtitleSeparator = rootView.findViewById(R.id.ratingSubtitleSeparator)
    }

    fun setRatingSnippetData(blockRatingItemData: BlockRatingItemData?) {
        blockRatingItemData?.let {
            rootView.visibility = View.VISIBLE
            starFontView.let { icon ->
                val iconData = it.iconData
                // iconColor wins when set; otherwise the icon keeps its own color, and with no
                // iconData nothing is assigned.
                iconData?.color = it.iconColor ?: iconData?.color
                icon.setIconData(iconData)
                // At 400 dpi or less the star size is fixed to dimen_14 in pixels; denser screens
                // keep the size from the icon data.
                if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
                    starFontView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_14))
                }
            }
            titleView.let { title ->
                ViewUtils.setTextData(title, TextDataFactory.create(33, it.titleData, colorResId = R.color.sushi_grey_900))
            }
            subtitleView.let { subtitle ->
                val ratingText = it.subtitleButton
                // Only text, color and font are copied from subtitleButton, so a null button still
                // yields a TextData with all three null.
                val subtitleTextData = TextDataFactory.create(23, TextData(ratingText?.text, ratingText?.color, ratingText?.font), colorResId = R.color.sushi_grey_500)
                ViewUtils.setTextData(subtitle, subtitleTextData)
            }
        } ?: run {
            rootView.visibility = View.GONE
        }
    }

    interface Interaction
}
