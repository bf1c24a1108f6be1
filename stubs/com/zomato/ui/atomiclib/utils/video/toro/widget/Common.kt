/*
 * Stand-in for the list-video library (toro) as the atomic kit embeds it: its playback helpers, only the members
 * the kit calls.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.view.View

object Common {
    /** Whether a player view may play now: attached to a window and shown. */
    @JvmStatic
    fun isPlayable(playerView: View): Boolean = playerView.isAttachedToWindow && playerView.isShown
}
