package com.application.services.uikit.customviews.rating

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * An outlet's rating badge: the rating (or a word for an outlet that has none) on a coloured
 * pill, with its label beside it. Green for a rating, blue for a new outlet, red for a suspicious
 * one, grey when there is no rating to show.
 */
class ResRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val badge = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
        val padding = (6 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 3, padding, padding / 3)
    }
    private val label = TextView(context).apply {
        setPadding((8 * resources.displayMetrics.density).toInt(), 0, 0, 0)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(badge)
        addView(label)
    }

    /** Shows [rating] (a star after it) with [label] beside it; a blank label is hidden. */
    fun setRating(label: String, rating: Number) = show("$rating ★", label, R.color.sushi_green_600)

    fun setRatingForNew(label: String) = show(context.getString(R.string.rating_new), label, R.color.sushi_blue_600)

    fun setRatingForSuspicious(label: String) = show("!", label, R.color.sushi_red_600)

    /** No rating of this [type] (overall or delivery) to show: an empty grey badge for either. */
    fun setRatingType(@Suppress("UNUSED_PARAMETER") type: Int) = show("–", "", R.color.sushi_grey_500)

    /** Shows or hides the label beside the badge (a View visibility). */
    fun setRatingTextVisibility(visibility: Int) {
        label.visibility = visibility
    }

    private fun show(value: String, text: String, color: Int) {
        badge.text = value
        badge.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, color))
            cornerRadius = 4 * resources.displayMetrics.density
        }
        label.text = text
        label.visibility = if (text.isBlank()) GONE else VISIBLE
        visibility = VISIBLE
    }
}
