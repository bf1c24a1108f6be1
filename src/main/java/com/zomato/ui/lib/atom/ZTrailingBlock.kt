/*
 * Builds a card's trailing block in code: an inner frame holding a centre-cropped background image
 * that fills it, with a title centred over it. setData binds both from a ZTrailingBlockData.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.ZTrailingBlockData

/** A trailing block of a card: its background image with its title over it, in a root the card listens on. */
class ZTrailingBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bgImage = ZRoundedImageView(context).apply { id = R.id.bg_image; scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = ZTextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(FrameLayout(context).apply {
            id = R.id.trailing_block_root
            // The image is added before the title, so the title draws on top of it.
            addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * With null data, both the image and the title text are handed null to their helpers.
     */
    fun setData(data: ZTrailingBlockData?) {
        ViewUtils2.loadImage(bgImage, data?.bgImage)
        title.setTextData(TextDataFactory.create(23, data?.title))
    }
}
