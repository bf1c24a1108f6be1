/*
 * A retry callback that calls playVideo again with the fragment's current videoUrl.
 */
package com.application.services.partner.ui.fragments.stories

class SingleStoryRetryAction(private val fragment: SingleStoryFragment) : () -> Unit {
    override fun invoke() = fragment.playVideo(fragment.videoUrl)
}
