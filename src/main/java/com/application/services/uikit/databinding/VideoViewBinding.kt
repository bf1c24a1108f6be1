/*
 * Binds an already inflated video layout by finding its PlayerView and its thumbnail image under a
 * ConstraintLayout root. Both ids are required; a missing one throws a NullPointerException naming
 * its resource. The binding only passes the two views along; attaching a player and switching the
 * thumbnail are left to callers.
 */
package com.application.services.uikit.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Binding of video_view: the player's view and the thumbnail shown over it until playback starts. */
class VideoViewBinding(
    val rootView: ConstraintLayout,
    val videoPlayerView: PlayerView,
    val thumbnail: ImageView
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Lets Java callers write VideoViewBinding.bind(view) without going through Companion.
         */
        @JvmStatic
        fun bind(rootView: View): VideoViewBinding {
            // The player view is looked up first, so if both children are missing, only
            // videoPlayerView is reported.
            val videoPlayerView = ViewBindings.findChildViewById<PlayerView>(rootView, R.id.videoPlayerView)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.videoPlayerView)}")
            // A view at this id of another class throws ClassCastException rather than this
            // message.
            val thumbnail = ViewBindings.findChildViewById<ImageView>(rootView, R.id.thumbnail)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.thumbnail)}")
            // Unlike the other bindings, the root cast comes after both lookups, so missing
            // children are reported even when the root is the wrong type.
            return VideoViewBinding(rootView as ConstraintLayout, videoPlayerView, thumbnail)
        }
    }
}
