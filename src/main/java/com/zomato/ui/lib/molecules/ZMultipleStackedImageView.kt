package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74

/**
 * A row of round images, each overlapping the one before by a third: the top images of an
 * image-text card.
 */
class ZMultipleStackedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /** Shows the images of data that have a url; none hides the row. */
    fun setData(data: V2ImageTextSnippetDataType74.TopContainerData?) {
        removeAllViews()
        val images = data?.images?.filter { !it.url.isNullOrBlank() }.orEmpty()
        visibility = if (images.isEmpty()) GONE else VISIBLE
        val size = ViewUtils2.getDimensionPixelOffset(R.dimen.size_56, context)
        images.forEachIndexed { index, image ->
            val imageView = ZRoundedImageView(context).apply { setCornerRadius(size / 2f) }
            addView(imageView, LayoutParams(size, size).apply { if (index > 0) marginStart = -size / 3 })
            ViewUtils2.setImageData(imageView, image)
        }
    }
}
