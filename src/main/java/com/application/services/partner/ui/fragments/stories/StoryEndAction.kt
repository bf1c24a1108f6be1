package com.application.services.partner.ui.fragments.stories

/**
 * The campaign's last story ended: moves on to the next campaign, or closes the stories after the
 * last one.
 */
class StoryEndAction(
    private val fragment: StoriesFragment
) : () -> Unit {

    override fun invoke() {
        StoriesFragment.advanceOrClose(fragment)
    }
}
