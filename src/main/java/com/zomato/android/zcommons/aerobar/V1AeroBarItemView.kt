package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * The first-style aerobar card, laid under the V2 card in V2AeroBarItemViewWrapper. Its left background
 * is revealed as the card over it is swiped; a tap goes to the host's [aeroBarInteraction].
 */
class V1AeroBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var aeroBarInteraction: AeroBarCallback? = null
    private var wrapperInteraction: AerobarActions? = null
    private var multiCardInteraction: AerobarActions? = null

    /** Size the wrapper gives the card (px). */
    var itemWidth = 0
    var itemHeight = 0

    /** How far (px) a swipe travels before the left background follows it: the platform's touch slop. */
    val swipeThreshold: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    /** Grows from the card's left edge to the swipe's width. */
    val leftBackground: View = View(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.START)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_red_500))
    }

    init {
        addView(leftBackground)
        setOnClickListener { aeroBarInteraction?.onAeroBarClicked() }
    }

    fun setAeroBarWrapperInteraction(callback: AerobarActions) {
        wrapperInteraction = callback
    }

    fun setMultiCardAeroBarParentChildInteraction(callback: AerobarActions) {
        multiCardInteraction = callback
    }
}
