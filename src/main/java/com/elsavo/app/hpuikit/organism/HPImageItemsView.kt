package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.DpUtils

/**
 * The supplies kit's HPImageItemsView as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPImageItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Shows the pictures at [urlList] in a row, each on a white card with a [strokeColorHex] border. */
    fun setImageUrlWithCardStyle(strokeColorHex: String, vararg urlList: String) {
        removeAllViews()
        val size = DpUtils.dpToPx(context, 40f)
        val gap = DpUtils.dpToPx(context, 4f)
        urlList.forEach { url ->
            val image = ImageView(context).apply {
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    setStroke(DpUtils.dpToPx(context, 1f), Color.parseColor(strokeColorHex))
                    cornerRadius = DpUtils.dpToPx(context, 4f).toFloat()
                }
                setPadding(gap, gap, gap, gap)
            }
            addView(image, LayoutParams(size, size).apply { marginEnd = gap })
            Glide.with(image).load(url).into(image)
        }
    }
}
