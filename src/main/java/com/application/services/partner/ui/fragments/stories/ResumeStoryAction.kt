/*
 * Marks playback as playing by setting the view model's playback event value to PLAYING.
 */
package com.application.services.partner.ui.fragments.stories

class ResumeStoryAction(
    private val fragment: StoriesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.playbackEvent.value = PlaybackState.PLAYING
    }
}
