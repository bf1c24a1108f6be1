/*
 * Makes the Type4 fragment's progress container visible 100 ms later, from a coroutine in its
 * lifecycle scope.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun ZStoryFragmentType4.clearCurrentVibeProgress() {
    lifecycleScope.launch {
        delay(100)
        binding!!.progressContainer.visibility = View.VISIBLE
    }
}
