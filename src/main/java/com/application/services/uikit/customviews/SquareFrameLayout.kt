package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/******************************************************************************
 * Class: SquareFrameLayout
 *
 * Description: This class is a custom FrameLayout that ensures its width and height are always equal,
 * resulting in a square shape. It works similar to constraintLayout dimensionRatio="1:1"
 *****************************************************************************/
open class SquareFrameLayout (context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height always copies the measured width, e.g. 300px wide gives 300×300. Children keep
        // their measurement from the original height spec. The method is final, so subclasses
        // cannot change this.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

}
