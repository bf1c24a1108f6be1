/*
 * Holds a media list item's image and video preview views and forwards window attach and detach
 * events only to the video player. Either view may be absent from the layout; its lookup is then
 * null and forwarding does nothing.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), WindowAwareRenderer {

    val imagePreview: ImageView? = itemView.findViewById(R.id.image_preview)
    val videoPreview: ZomatoVideoPlayerView? = itemView.findViewById(R.id.video_preview)

    override fun onAttachToWindow() {
        videoPreview?.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        videoPreview?.onDetachFromWindow()
    }
}
