package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A dish's average rating as a row of stars: one star per rating item, in the item's star colour,
 * else the rating's, else grey.
 */
open class ZMenuRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setRatingData(data: BarRatingData?) {
        removeAllViews()
        data?.ratingItems?.forEach { item ->
            val color = ViewUtils2.getColorFromData(context, item.starColor ?: data.starColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
            addView(TextView(context).apply {
                text = "\u2605"
                setTextColor(color)
            })
        }
    }
}
