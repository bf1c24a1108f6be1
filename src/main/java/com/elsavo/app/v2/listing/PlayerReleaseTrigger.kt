/*
 * Launches playerReleaseCoroutine on the fragment's lifecycle scope once the lifecycle is at least
 * CREATED, passing shouldPlay through.
 */
package com.elsavo.app.v2.listing

import androidx.lifecycle.lifecycleScope

internal class PlayerReleaseTrigger(private val fragment: HPListingFragment) :
    Function1<Boolean, Unit> {

    override fun invoke(shouldPlay: Boolean) {
        fragment.lifecycleScope.launchWhenCreated {
            playerReleaseCoroutine(shouldPlay, fragment)
        }
    }

}
