package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface InstructionsView {
    /**
     * progress and text may be null; ProgressLambda and PillTextLambda forward their values
     * unchanged, null included.
     */
    fun updateProgress(progress: Int?)
    fun showText(text: String?)
    fun showLoading()
    fun hideProgress()
    fun onPlayClick()
    fun onAudioPillCancelled(item: ActionItemData?)
    fun showLocationAudio(audioData: LocationAudioData)
    fun onCancelClick()

    /** Pauses the instruction audio that is playing (before asking to delete it). */
    fun pausePlayback()
}
