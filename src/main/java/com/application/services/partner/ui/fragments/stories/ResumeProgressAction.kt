/*
 * Resumes the fragment's progress bar by calling play, skipping a null binding.
 */
package com.application.services.partner.ui.fragments.stories

class ResumeProgressAction(
    private val fragment: StoriesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.progressBar?.play()
    }
}
