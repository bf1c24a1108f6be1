/*
 * Binds the shared image-title card to type 11 data and reports taps outward: onCardClicked
 * receives the bound card and hands it to listener, and nothing happens when no listener is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 11's card; a tap reports the card's [data]. */
class ImageTextSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextSnippetType11Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType11>(context, attrs, defStyleAttr) {

    /**
     * Reads the base view's currentData on each access, so it is null until a card has been bound.
     */
    val data: ImageTextSnippetDataType11?
        get() = currentData

    override fun onCardClicked(data: ImageTextSnippetDataType11) {
        listener?.onImageTextSnippetType11Click(data)
    }

    /**
     * The callback accepts a nullable card, although onCardClicked here always passes a non-null
     * one.
     */
    interface ImageTextSnippetType11Listener {
        fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    }
}
