/*
 * Holds the views of a restaurant auto-suggest row, each found once from the inflated layout,
 * along with fields for the suggestion and renderer data that binding code attaches. Construction
 * gives the overlay view a rounded background with the micro spacing radius and the overlay
 * colour. bindButton fills one multiline action button inside a given row layout: the text colours
 * and alpha follow isDisabled, a click goes through DispatchClickListener, and a null button hides
 * that layout.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.elsavo.app.hpuikit.DispatchClickListener
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestResRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AutoSuggestResViewHolder(
    viewGroup: ViewGroup,
    listener: AutoSuggestActionListener? = null
) : RecyclerView.ViewHolder(
    AppUtils.inflateView(viewGroup, "viewGroup", R.layout.layout_auto_suggest_res_v14, viewGroup, false)
) {
    val content: ViewGroup = itemView.findViewById<ViewGroup>(R.id.content)
    val resIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.res_icon)
    val flexboxGroup: Group = itemView.findViewById<Group>(R.id.flexboxGroup)
    val ctaLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.linearCtaLayout)
    val titleView: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    val subTextView: ZTextView = itemView.findViewById<ZTextView>(R.id.subText)
    val infoTextView: ZTextView = itemView.findViewById<ZTextView>(R.id.infoText)
    val adTagView: ZTag = itemView.findViewById<ZTag>(R.id.adTag)
    val overlayView: View = itemView.findViewById<View>(R.id.overlayView)
    val overlayIconView: ZIconFontTextView = itemView.findViewById<ZIconFontTextView>(R.id.overlayIcon)
    val ratingView: RatingSnippetItem = itemView.findViewById<RatingSnippetItem>(R.id.ratingViewHorizontal)

    /**
     * Set by binding code; this class does not read it.
     */
    var suggestionData: AutoSuggestData.Data? = null

    var rendererData: AutoSuggestResRenderer.Data? = null

    companion object {
        const val NO_OFFSET = 0
    }

    /**
     * Runs once per holder rather than on each bind, because the radius and colour do not depend
     * on the row's data.
     */
    init {
        ViewUtils2.setRoundedBackground(
            radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro),
            color = ResourceUtils.getColor(R.color.overlay_auto_suggest_res),
            view = overlayView
        )
    }

    /**
     * rootLayout is searched for views with the ids title and subtitle, and a missing one is
     * skipped. Every call sets visibility, alpha and the click listener, so calling this on each
     * bind resets recycled rows.
     */
    fun bindButton(rootLayout: ViewGroup, button: AutoSuggestData.MultilineActionButton?) {
        if (button != null) {
            // Disabled buttons use grey 500 for the title and grey 400 for the subtitle; enabled
            // buttons use red 400 and red 300.
            val titleColor =
                if (button.isDisabled) R.color.sushi_grey_500 else R.color.sushi_red_400
            val subTitleColor =
                if (button.isDisabled) R.color.sushi_grey_400 else R.color.sushi_red_300

            val btnTitleTv = rootLayout.findViewById<ZTextView>(R.id.title)
            btnTitleTv?.let {
                ViewUtils2.setTextData(
                    it,
                    TextDataFactory.create(
                        type = 13,
                        textData = button.titleData,
                        textColorAttr = if (button.isDisabled) {
                            // A disabled button passes Int.MIN_VALUE in place of a theme
                            // attribute, leaving the grey textColor. An enabled button passes the
                            // theme attribute alongside the red colour.
                            Int.MIN_VALUE
                        } else {
                            R.attr.themeColor400
                        },
                        textColor = titleColor
                    )
                )
            }

            val btnSubtitleTv = rootLayout.findViewById<ZTextView>(R.id.subtitle)
            btnSubtitleTv?.let {
                ViewUtils2.setTextData(
                    it,
                    TextDataFactory.create(
                        type = 12,
                        textData = button.subtitleData,
                        textColorAttr = if (button.isDisabled) {
                            Int.MIN_VALUE
                        } else {
                            R.attr.themeColor300
                        },
                        textColor = subTitleColor
                    )
                )
            }

            // Alpha is half in the disabled case. Enabled buttons set the row back to full
            // alpha.
            if (button.isDisabled) {
                ViewUtils2.setViewAlpha(rootLayout, 0.5f)
            } else {
                ViewUtils2.setViewAlpha(rootLayout, 1f)
            }
            // The listener is set even on disabled buttons, so the row stays clickable. It
            // receives this holder and the button in both of its last two arguments.
            rootLayout.setOnClickListener(DispatchClickListener(9, this, button, button))
            rootLayout.visibility = View.VISIBLE
        } else {
            rootLayout.visibility = View.GONE
        }
    }
}
