package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData

/** A list row holding one chat action ([data]); its tap goes to [interaction]. */
class ChatActionViewHolder(itemView: View, var interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onActionClicked(item: ChatItemActionData)
    }

    var data: ChatItemActionData? = null
}
