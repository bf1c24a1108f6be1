package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/** A section header's button row: the header's right action it holds, and the listener its taps reach. */
class BottomButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var rightActionData: SectionHeaderVR.RightActionData? = null

    interface Listener {
        fun onRightActionClicked(rightActionData: SectionHeaderVR.RightActionData?)
        fun onBottomButtonClicked(item: SectionHeaderVR.Item?)
    }
}
