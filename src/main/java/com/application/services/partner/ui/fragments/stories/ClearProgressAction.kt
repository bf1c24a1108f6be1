/*
 * Clears the fragment's progress bar; does nothing when the binding is null.
 */
package com.application.services.partner.ui.fragments.stories

class ClearProgressAction(
    private val fragment: StoriesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.progressBar?.clear()
    }
}
