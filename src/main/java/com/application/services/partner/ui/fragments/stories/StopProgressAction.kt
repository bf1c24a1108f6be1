/*
 * Stops the progress bar by pausing it, the same call PauseProgressAction makes.
 */
package com.application.services.partner.ui.fragments.stories

class StopProgressAction(
    private val fragment: StoriesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.progressBar?.pause()
    }
}
