package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Image-text snippet type 24's list parts: the card's holder and what a dismissal of the card reaches. */
class ImageTextSnippetType24 {

    /** Holds the card's view; a dismissal of the card goes to [interaction]. */
    class ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView)

    /** What the screen hears from image-text snippet type 24. */
    interface Interaction {
        fun onSnippetDismissed(type: ImageTextSnippetDataType24?)
    }
}
