/*
 * Marks playback as paused by setting the view model's playback event value.
 */
package com.application.services.partner.ui.fragments.stories

class PauseStoryAction(
    private val fragment: StoriesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.playbackEvent.value = PlaybackState.PAUSED
    }
}
