/*
 * Shows one ZRoundedImageView that spans the full width, stores the bound item in currentData, and
 * hands that item to listener when the card is tapped. setData applies the image's aspect ratio
 * when one is given and then loads the image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text v3 type 53's card: its background image; a tap reports the card. */
class V3ImageTextSnippetType53View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType53> {
    private val bgImage = ZRoundedImageView(context)
    var currentData: ZV3ImageTextSnippetDataType53? = null
        private set

    init {
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // When no item is bound, or after setData(null), a tap reports nothing.
        setOnClickListener { currentData?.let { listener?.onV3ImageTextSnippetType53Clicked(it) } }
    }

    override fun setData(t: ZV3ImageTextSnippetDataType53?) {
        currentData = t
        // The ratio is set only when the image carries one; otherwise the ratio from an earlier
        // bind stays in place.
        t?.bgImage?.aspectRatio?.let { bgImage.setAspectRatio(it) }
        bgImage.loadImage(t?.bgImage)
    }

    interface Interaction {
        fun onV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53)
    }
}
