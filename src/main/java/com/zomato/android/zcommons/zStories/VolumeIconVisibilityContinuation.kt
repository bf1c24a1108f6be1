/*
 * Waits for the time set in the zstories_volume_icon_visible_duration integer resource, then hides
 * the Type3 volume icon on the main dispatcher.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ZStoryFragmentType3.volumeIconVisibility() {
    delay(resources.getInteger(R.integer.zstories_volume_icon_visible_duration).toLong())
    withContext(Dispatchers.Main) {
        hideVolumeIcon()
    }

}
