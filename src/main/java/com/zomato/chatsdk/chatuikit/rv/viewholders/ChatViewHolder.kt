package com.zomato.chatsdk.chatuikit.rv.viewholders

import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** A row of the chat window; [Listener] hears its message being seen and read, failing to load, and opened. */
interface ChatViewHolder {
    interface Listener {
        fun onLoadError(data: MediaMessageData, throwable: Exception?, errors: List<Throwable>?)
        fun onMessageSeen(item: MediaMessageData?)
        fun onMessageRead(data: MediaMessageData?)

        /** The media at [url] was tapped in [view] and opens full screen. */
        fun onMediaViewerOpen(
            view: ZRoundedImageView?,
            mediaType: MediaPlaybackControl,
            url: String,
            transitionName: String,
            thumbUrl: String?
        )

        /** A picture, video or shared location message was tapped. */
        fun onLocationClicked(view: ZRoundedImageView?, item: MediaMessageData, transitionName: String)
    }
}
