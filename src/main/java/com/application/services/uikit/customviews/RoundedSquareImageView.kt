/*
 * Makes a rounded image view square by measuring normally and then setting its height equal to the
 * measured width.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

class RoundedSquareImageView(context: Context, attrs: AttributeSet) : SushiRoundedImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredWidth

        setMeasuredDimension(width, height)
    }
}
