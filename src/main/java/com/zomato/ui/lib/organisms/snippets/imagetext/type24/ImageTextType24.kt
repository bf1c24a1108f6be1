package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Image-text type 24's list parts: the card's holder and the listener a tap on the card reaches. */
class ImageTextType24 {

    interface ImageTextType24Listener {
        fun onSnippetClicked(viewData: ImageTextSnippetDataType24?)
    }

    /** Holds the card's view and the data bound to it. */
    class ImageTextType24Holder(itemView: View, val listener: ImageTextType24Listener?) : RecyclerView.ViewHolder(itemView) {
        var data: ImageTextSnippetDataType24? = null
    }
}
