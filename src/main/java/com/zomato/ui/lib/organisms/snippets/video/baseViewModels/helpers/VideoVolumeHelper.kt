package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** Sets the volume of the player a video view model plays through (0 muted, 1 full). */
interface VideoVolumeHelper {
    fun setVolume(volume: Float)
}
