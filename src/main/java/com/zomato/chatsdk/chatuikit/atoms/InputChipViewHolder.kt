package com.zomato.chatsdk.chatuikit.atoms

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A reply chip under the chat input ([chipData]); a tap hands the chip's text to a [Listener]. */
class InputChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var chipData: ChipData? = null

    /** A chip: the text it sends. */
    data class ChipData(val text: String?)

    /** Told of the chip tapped (its text). */
    interface Listener {
        fun onChipClicked(text: String)
    }
}
