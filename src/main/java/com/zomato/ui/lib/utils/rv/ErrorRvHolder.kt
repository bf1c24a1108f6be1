package com.zomato.ui.lib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ResCardViewHolder

/** A list's error row: the error snippet it shows and who hears the snippet's button (retry). */
class ErrorRvHolder(itemView: View, val listener: ResCardViewHolder.Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: ErrorRvData? = null

    /** An error row's data: its snippet. */
    class ErrorRvData(val snippetData: ErrorSnippetData)

    /** The error snippet: its button. */
    class ErrorSnippetData(val buttonData: ButtonData?)
}
