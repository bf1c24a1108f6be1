/*
 * Shows image-text type 40's card through the shared image-title card view and hands the tapped
 * card's model to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 40's card; a tap reports the card to [interaction]. */
class ImageTextSnippetType40View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleCardView<ImageTextSnippetDataType40>(context, attrs, defStyleAttr) {
    interface Interaction {
        fun onType40ItemClicked(type: ImageTextSnippetDataType40?)
    }

    /**
     * The model arrives non-null, though the interface also accepts null; with no interaction set,
     * the tap is dropped.
     */
    override fun onCardClicked(data: ImageTextSnippetDataType40) {
        interaction?.onType40ItemClicked(data)
    }
}
