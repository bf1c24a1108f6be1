/*
 * Binds the shared image-title card for type 36; a tap passes the card's click action and the card
 * itself to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 36's card; a tap reports the card's click action. */
class ImageTextType36Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType36Interaction? = null
) : ImageTitleCardView<ImageTextSnippetDataType36>(context, attrs, defStyleAttr) {
    override fun onCardClicked(data: ImageTextSnippetDataType36) {
        // toSelect is always passed as false here; with no interaction set, the tap is dropped.
        interaction?.onType36ItemClicked(data.clickAction, data, false)
    }
}
