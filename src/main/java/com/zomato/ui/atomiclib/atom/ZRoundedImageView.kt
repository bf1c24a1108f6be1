/*
 * Clips an image view to a rounded rectangle through its view outline and can tie its height to
 * its width. ZCircularImageView uses both: a ratio of 1 and a radius of half its size.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The kit's image view: clips to rounded corners and loads server images. */
open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var cornerRadius: Float = 0f
        private set

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        // The provider reads cornerRadius and the view's size each time the outline is built, so
        // the rounding follows later size changes.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // A radius of 0 turns clipping off and leaves the corners square.
        clipToOutline = radius > 0
        // Rebuilds the outline now, so the new radius shows without waiting for a layout.
        invalidateOutline()
    }

    fun setImageData(imageData: ImageData?) {
        ViewUtils2.setImageData(this, imageData)
    }

    /** Width over height: above 0 the view's height follows its measured width. */
    private var aspectRatio = 0f

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored here. For example, a measured width of 300 with a ratio of
        // 1.5 gives a height of 200.
        if (aspectRatio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
    }
}
