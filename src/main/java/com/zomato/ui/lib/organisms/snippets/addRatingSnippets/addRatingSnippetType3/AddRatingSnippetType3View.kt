/*
 * Binds AddRatingSnippetType3Data by rebuilding its rows inside reviewsContainer, one new
 * AddRatingSnippetType1View per item, each given this view's interaction. setData works out how
 * many rows to show, draws them through addMoreReviewView, and then decides whether the view-all
 * button's container shows. The button's tap goes to a DispatchingClickListener built with this
 * view and 17.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1View

/**
 * Several star-rating rows: the first ones its view-all config names show, and its view-all button shows the rest
 * (the button then goes). Each row's rating goes to [interaction].
 */
class AddRatingSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: AddRatingSnippetType1Interaction? = null,
) : LinearLayout(ctx, attrs, defStyle), DataBindable<AddRatingSnippetType3Data> {

    var addRatingSnippetType3Data: AddRatingSnippetType3Data? = null
        private set

    /**
     * Holds only the rating rows, so clearing it leaves the view-all button in place.
     */
    private val reviewsContainer = LinearLayout(ctx).apply { orientation = VERTICAL }
    private val viewAllButton = ZButton(ctx)

    /** Holds the view-all button; gone when every row shows. */
    val moreReviewsActionContainer = FrameLayout(ctx)

    init {
        orientation = VERTICAL
        addView(reviewsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        moreReviewsActionContainer.addView(viewAllButton)
        addView(moreReviewsActionContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewAllButton.setOnClickListener(DispatchingClickListener(this, 17))
    }

    override fun setData(item: AddRatingSnippetType3Data?) {
        addRatingSnippetType3Data = item
        // Example: with 5 items, initialCount 3 shows 3 rows. initialCount 8 is capped at 5. A
        // null initialCount or config shows all 5.
        val total = item?.items?.size ?: 0
        val shown = item?.viewAllConfig?.initialCount?.coerceAtMost(total) ?: total
        addMoreReviewView(item, shown)
        viewAllButton.setButtonData(item?.viewAllConfig?.buttonData)
        // The container shows only when some rows are still hidden and there is button data. For
        // example, 3 shown of 5 with a button makes it visible, while 5 of 5 hides it.
        moreReviewsActionContainer.visibility =
            if (shown < total && item?.viewAllConfig?.buttonData != null) View.VISIBLE else View.GONE
    }

    /** Shows the first [count] rating rows of [data]. */
    fun addMoreReviewView(data: AddRatingSnippetType3Data?, count: Int) {
        // Clearing first means a repeated bind, or a call with a larger count, replaces the rows
        // instead of adding to them.
        reviewsContainer.removeAllViews()
        data?.items?.take(count)?.forEach { rowData ->
            val row = AddRatingSnippetType1View(context, interaction = interaction)
            row.setData(rowData)
            reviewsContainer.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
