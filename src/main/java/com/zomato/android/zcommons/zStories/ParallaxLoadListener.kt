package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

/**
 * Counts a parallax layer's image load (loaded or failed) into the counters the layers share;
 * once every layer has finished and at least one is loaded, the story's content is shown.
 */
class ParallaxLoadListener(
    private val visitedViews: Ref.IntRef,
    private val readyCount: Ref.IntRef,
    private val fragment: ZStoryFragmentType6
) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        readyCount.element++
        onLayerDone()
    }

    override fun onLoadingFailed(view: View?, exception: Exception?, errors: MutableList<Throwable>?) {
        onLayerDone()
    }

    private fun onLayerDone() {
        visitedViews.element++
        val layers = fragment.storyData?.parallaxImages?.size ?: 0
        if (visitedViews.element >= layers && readyCount.element > 0) {
            ZStoryFragmentType6.onContentReady(fragment)
        }
    }
}
