/*
 * Binds the shared image-title card for type 35 and forwards each card tap, with the card's data,
 * to type35Listener, which can be replaced at any time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 35's card; a tap reports the card. */
class Type35View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var type35Listener: ImageTextType35Interaction? = null
) : ImageTitleCardView<ImageTextSnippetDataType35>(context, attrs, defStyleAttr) {
    override fun onCardClicked(data: ImageTextSnippetDataType35) {
        // A null listener drops the tap silently.
        type35Listener?.onImageTextType35Click(data)
    }
}
