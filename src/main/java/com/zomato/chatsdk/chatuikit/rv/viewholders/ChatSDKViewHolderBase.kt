package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayer

/**
 * The chat list's row holders: the message a row shows, who hears its taps, and the audio player of a
 * voice-note row (paused when the row is tapped).
 */
abstract class ChatSDKViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface ItemClickListener {
        fun onItemClicked(data: UploadItem)
    }

    var itemData: UploadItem? = null
    var clickListener: ItemClickListener? = null
    var audioPlayer: AudioPlayer? = null
}
