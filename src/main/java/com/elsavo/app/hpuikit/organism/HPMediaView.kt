package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The supplies kit's HPMediaView as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shows the image at [url] (nothing for a blank url). */
    fun setImageUrl(url: String?) = loadImage(this, url)

    companion object {
        /** Shows the image at [url] in [view] (nothing for a blank url), through Glide. */
        @JvmStatic
        fun loadImage(view: HPMediaView, url: String?) {
            val image = view.getChildAt(0) as? ImageView ?: ImageView(view.context).also {
                it.scaleType = ImageView.ScaleType.FIT_CENTER
                view.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            if (url.isNullOrBlank()) image.setImageDrawable(null) else Glide.with(view).load(url).into(image)
        }
    }
}
