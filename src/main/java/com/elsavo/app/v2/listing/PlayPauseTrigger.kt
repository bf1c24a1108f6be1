/*
 * Runs playPauseCoroutine on the fragment's lifecycle scope, deferring it until the lifecycle is
 * at least CREATED.
 */
package com.elsavo.app.v2.listing

import androidx.lifecycle.lifecycleScope

internal class PlayPauseTrigger(private val fragment: HPListingFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(shouldPause: Boolean) {
        fragment.lifecycleScope.launchWhenCreated {
            playPauseCoroutine(shouldPause, fragment)
        }
    }
}
