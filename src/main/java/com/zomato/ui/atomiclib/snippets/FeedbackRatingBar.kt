/*
 * Five equal-width star text views sit in a horizontal row. Setting data applies its paddings,
 * star size and starting rating. A tap goes through onStarTapped, which repaints through
 * setCurrentRating and only then calls the listener. The unselected colour is read from data on
 * each repaint, so it follows whatever data was set last.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * A row of five stars to rate with: tapping the n-th star sets the rating to n, fills the stars up
 * to it and tells the listener.
 */
open class FeedbackRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A fun interface, so setOnRatingChangeListener accepts a Kotlin lambda.
     */
    fun interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    private val stars = List(MAX_RATING) { index ->
        TextView(context).apply {
            text = "\u2605"
            textSize = 28f
            gravity = Gravity.CENTER
            // The index is zero-based, so the first star reports 1 and the fifth reports 5.
            setOnClickListener { onStarTapped(index + 1) }
        }
    }

    private var listener: OnRatingChangeListener? = null

    var rating: Int = 0
        private set

    var data: FeedbackRatingBarData? = null
        set(value) {
            field = value
            // A resource id of 0 means "not given" and becomes 0 px, because looking up id 0 would
            // throw Resources.NotFoundException.
            fun px(res: Int) = if (res == 0) 0 else resources.getDimensionPixelSize(res)
            val side = px(value?.paddingHorizontalRes ?: 0)
            setPadding(side, px(value?.paddingTopRes ?: 0), side, px(value?.paddingBottomRes ?: 0))
            // A size of 0 keeps the 28sp set when the stars were built.
            value?.starSize?.takeIf { it != 0 }?.let { size ->
                stars.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(size).toFloat()) }
            }
            // This runs after the field is assigned so the repaint picks up the new unselected
            // colour; null data shows 0 stars and does not tell the listener.
            setCurrentRating(value?.rating ?: 0)
        }

    init {
        orientation = HORIZONTAL
        stars.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        setCurrentRating(0)
    }

    /** Shows rating (kept within 0..5) without telling the listener. */
    fun setCurrentRating(rating: Int) {
        // For example, 7 becomes 5 and -1 becomes 0; a rating of 3 colours the stars at indices 0
        // to 2.
        this.rating = rating.coerceIn(0, MAX_RATING)
        val on = ContextCompat.getColor(context, R.color.sushi_yellow_500)
        val off = ContextCompat.getColor(context, data?.unSelectedColor?.takeIf { it != 0 } ?: R.color.sushi_grey_400)
        stars.forEachIndexed { index, star -> star.setTextColor(if (index < this.rating) on else off) }
    }

    fun setRating(rating: Int) = setCurrentRating(rating)

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun onStarTapped(rating: Int) {
        // Tapping the star that is already the rating does nothing and notifies no one.
        if (rating == this.rating) return
        setCurrentRating(rating)
        listener?.onRatingChanged(rating)
    }

    companion object {
        const val MAX_RATING = 5
    }
}
