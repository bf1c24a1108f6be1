/*
 * Reports only the end of a time-bar drag, cancelled or not, to the VideoListener; the start of a
 * drag and its moves are ignored.
 */
package com.elsavo.app.video

import com.google.android.exoplayer2.ui.TimeBar

internal class ScrubListener(
    private val listener: CachedVideoPlayer.VideoListener
) : TimeBar.OnScrubListener {
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        listener.onScrubStopped()
    }
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
    }

}
