/*
 * Lays out a horizontal row with a rounded image followed by a text view, both created in code and
 * added in init. updateContent binds the two together. A non-empty image URL shows the image,
 * sizes it and pads the text away from it; otherwise the image is hidden and the padding cleared.
 * The row hides itself when neither child ends up visible.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZImageWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val text: StaticTextView = StaticTextView(context)
    private val image: ZRoundedImageView = ZRoundedImageView(context)
    /**
     * imageSpacing becomes the text's start padding when an image is shown, textSpacing is the
     * default compound drawable padding, and imageSize is the default side of the square image.
     */
    private val imageSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.size_3)
    private val textSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private val imageSize: Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_14)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // The WRAP_CONTENT values are overwritten at once, which gives a square of imageSize on
        // each side.
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
            it.height = imageSize
            it.width = imageSize
            image.layoutParams = it
        }

        addView(image)
        addView(text)
    }

    /**
     * spacing overrides the text's compound drawable padding, and a null spacing uses textSpacing.
     */
    fun updateContent(
        data: TextDataFactory?,
        imageData: ImageData2?,
        spacing: Int? = null,
        columns: Int = Int.MIN_VALUE,
    ) {
        if (!imageData?.url.isNullOrEmpty()) {
            image.visibility = VISIBLE
            text.setPadding(imageSpacing, 0, 0, 0)
            image.setCornerRadius(0f)
            // The size changes only when the data gives both width and height; otherwise the image
            // keeps its current size, which may be one left by an earlier call.
            setImageSize(imageData)
            ViewUtils2.setImageData(image, imageData, 1f)
        } else {
            image.visibility = GONE
            text.setPadding(0, 0, 0, 0)
        }
        text.compoundDrawablePadding = spacing ?: textSpacing
        StaticIconBinder.bindTextData(text, data)
        // Read after bindTextData, which may hide the text; the row is hidden only when both children
        // are gone.
        visibility = if (image.visibility == VISIBLE || text.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * Both dimensions must be non-null, and each is converted with dpToPx. The params are changed
     * in place without being reassigned, so this does not itself request a relayout; the new size
     * takes effect at the next layout pass.
     */
    fun setImageSize(imageData: ImageData2?) {
        if (imageData?.height != null && imageData.width != null) {
            image.apply {
                val layoutParams = layoutParams as? LayoutParams
                layoutParams?.apply {
                    val height = imageData.height?.let { imageData.height?.let { ViewUtils2.dpToPx(it) } } ?: imageSize
                    val width = imageData.width?.let { imageData.width?.let { ViewUtils2.dpToPx(it) } } ?: imageSize
                    if (height != this.height || width != this.width) {
                        this.height = height
                        this.width = width
                    }
                }
            }
        }
    }
}
