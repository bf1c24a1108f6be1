/*
 * Starts the delayed hide of the Type3 volume icon in the fragment's lifecycle scope.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun ZStoryFragmentType3.showVolumeIcon() {
    lifecycleScope.launch {
        volumeIconVisibility()
    }
}
