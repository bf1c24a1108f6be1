package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The scratch-card game's row: its items sit in a horizontal [scrollView]; [startOffset] and [endOffset] are the
 * scroll offsets of the row's first and last items (unset until the row is laid out), which the game's posted
 * scroll centres between. A picked item's click goes to [interaction]; [touchView] is the view that takes the
 * game's touches.
 */
class GameSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the row's clicks. */
    interface Interaction {
        /** An item's [clickAction], with the view it came from. */
        fun onClickAction(clickAction: ActionItemData?, view: View?)
    }

    /** The row's scroller. */
    var scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }

    /** The scroll offset of the row's first item. */
    var startOffset: Int? = null

    /** The scroll offset of the row's last item. */
    var endOffset: Int? = null

    var interaction: Interaction? = null

    /** The view that takes the game's touches. */
    var touchView: View? = null

    /** Runs the row's delayed steps (the pick's click after its scroll). */
    var scrollHandler: Handler? = Handler(Looper.getMainLooper())

    companion object {
        /** The space between the row's items, in pixels (16 dp). */
        val itemSpacing: Int
            get() = ViewUtils2.dpToPx(16f)
    }
}
