/*
 * A full-width view of fixed height that stores an interaction handed in from outside and draws
 * nothing from its bound data.
 */
package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.AutoSuggestInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The suggestion list's footer: room under the last row; it keeps the page's [AutoSuggestInteraction] (its renderer sets none). */
class FooterViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<AutoSuggestFooterData> {

    private var interaction: AutoSuggestInteraction? = null

    init {
        // The height is fixed here, once, in pixels from the sushi_spacing_extra dimension.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        )
    }

    fun setFooterInteraction(interaction: AutoSuggestInteraction?) {
        this.interaction = interaction
    }

    /**
     * Binding is a no-op, so each footer looks the same whatever data it gets.
     */
    override fun setData(t: AutoSuggestFooterData?) {}
}
