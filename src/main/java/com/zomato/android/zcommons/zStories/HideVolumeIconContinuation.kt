package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Hides the Type3 fragment's volume icon, and does nothing when that icon is null.
 */
internal fun ZStoryFragmentType3.hideVolumeIcon() {
    volumeIcon?.visibility = View.GONE
}
