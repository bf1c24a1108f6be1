package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

/**
 * The scratch-card game's row: its items sit in a horizontal [scrollView]; [startOffset] and [endOffset] are the
 * scroll offsets of the row's first and last items (unset until the row is laid out), which the game's posted
 * scroll centres between.
 */
class GameSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The row's scroller. */
    var scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }

    /** The scroll offset of the row's first item. */
    var startOffset: Int? = null

    /** The scroll offset of the row's last item. */
    var endOffset: Int? = null
}
