package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** The video's controls view: redraws the part named when the view model's state changes. */
interface VideoControlsDelegate {
    fun updateFocus()
    fun updatePlaybackState()
    fun updateControls()
    fun updateHiddenState()
    fun updatePlaybackIcon()
    fun updateSeekbarVisibility()
    fun updateBorders()
    fun updateVisibility()
    fun updateFullscreenButton()
    fun updateResetState()
    fun updateBuffering()
    fun updateTimeText()
    fun updateDuration()
    fun updateSeekbarState()
}
