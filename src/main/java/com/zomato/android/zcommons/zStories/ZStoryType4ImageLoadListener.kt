/*
 * Starts the progress of a Type4 image story once its image has loaded, but only if the fragment
 * is resumed and wasPaused is not yet set.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.zimageloader.ZImageLoader

class ZStoryType4ImageLoadListener(val fragment: ZStoryFragmentType4) : ZImageLoader.ImageLoadingListener {
    override fun onLoadingStarted(image: View) {
    }

    override fun onLoadingComplete(image: View, bitmap: Bitmap) {
        if (!fragment.isVideo && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !fragment.wasPaused) {
            // Converts durationInSeconds to milliseconds, so 5 becomes 5000. A missing storyData
            // or duration passes null.
            val totalDuration = fragment.storyData?.durationInSeconds?.times(1000L)
            fragment.startProgressAnimation(totalDuration)
        }
        // wasPaused is set after every completed load, so a later load does not start the progress
        // again.
        fragment.wasPaused = true
    }

    override fun onLoadingFailed(image: View, exception: Exception?, errors: List<Throwable?>?) {
    }

}
