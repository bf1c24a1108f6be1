/*
 * Builds a plain card in code as a full-width image over a title and subtitle, binds them from a
 * model of type T, and routes a tap to onCardClicked, which subclasses override.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A plain card: its model's image over its title and subtitle; a tap on the card goes to onCardClicked (nothing unless a card says). */
open class ImageTitleCardView<T : ImageTitleCardData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<T> {
    protected val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    var currentData: T? = null
        private set

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        // Reads currentData at tap time, so the tap follows the latest bind; with no model bound
        // the tap does nothing.
        setOnClickListener { currentData?.let { onCardClicked(it) } }
    }

    protected open fun onCardClicked(data: T) {}

    override fun setData(t: T?) {
        currentData = t
        // A card without image data hides the image view; loadImage is still called, with null.
        image.visibility = if (t?.imageData == null) GONE else VISIBLE
        image.loadImage(t?.imageData)
        title.bindTextData(ZTextData.create(24, t?.titleData))
        subtitle.bindTextData(ZTextData.create(22, t?.subtitleData))
    }
}
