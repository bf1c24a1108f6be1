/*
 * Shows image-text type 48's card through the shared image-title card view and passes the tapped
 * card's model to a listener that a setter installs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 48's card; a tap reports the card. */
class Type48View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<ImageTextSnippetDataType48>(context, attrs, defStyleAttr) {
    /**
     * This stays null until setInteraction is called, and taps are ignored while it is null.
     */
    private var interaction: Type48Listener? = null

    /**
     * Passing null detaches the current listener.
     */
    fun setInteraction(interaction: Type48Listener?) {
        this.interaction = interaction
    }

    override fun onCardClicked(data: ImageTextSnippetDataType48) {
        interaction?.onImageTextType48Click(data)
    }

    interface Type48Listener {
        fun onImageTextType48Click(data: ImageTextSnippetDataType48)
    }
}
