/*
 * Reacts to each emitted story UI state. A state for another campaign pauses this fragment.
 * Otherwise the progress bar restarts, the sound icon shows only for video stories, and media for
 * the next story is prefetched. A next video story gets a background preload keyed by its URL, and
 * its thumbnail goes into the shared memory cache. Other next stories have their badge and
 * background images fetched in parallel. The prefetch runs in the view lifecycle scope, so it is
 * cancelled when the fragment's view is destroyed.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.viewmodels.PreloadBackgroundCoroutine
import com.application.services.partner.utils.getBitmapFromUrl
import com.application.services.partner.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UiStateCollector<T>(
    private val fragment: StoriesFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a StoryUiState, because the generic type is cast here.
        val state = value as StoryUiState
        val position = state.currentCampaign
        // Only the fragment whose itemPosition matches the active campaign restarts its progress;
        // every other fragment pauses and returns.
        if (position !=  fragment.itemPosition){
            fragment.pause()
            return
        }
        fragment.binding?.progressBar?.restart()
        fragment.binding?.icSound?.apply {
            val stories = fragment.viewModel.getStories(fragment.itemPosition)
            // A missing story or media gives a null type, which hides the icon.
            val type = stories?.getOrNull(state.currentStory)?.storyPageType2?.media?.mediaType
            visibility = if (type == "video") View.VISIBLE else View.GONE
        }
        val reqStoryIndex = state.currentStory
        try {
            // Preloads the media of the next story so it shows without delay
            fragment.viewLifecycleOwner.lifecycleScope.launch{
                // This targets the story after the current one; past the last story, getOrNull
                // gives null and nothing is fetched.
                val idx = reqStoryIndex + 1
                val viewModel = fragment.viewModel
                val stories = viewModel.getStories(fragment.itemPosition)
                val nextStory = stories?.getOrNull(idx)

                val nextVideo = nextStory?.storyPageType2?.media?.video
                val nextUrl = nextVideo?.videoUrl
                val autoPlay = nextVideo?.autoPlay

                // A null autoPlay counts as enabled, so only an explicit false skips the video
                // preload and falls through to the image branch.
                if ( !nextUrl.isNullOrBlank() && (autoPlay != false)){
                    val key = StringUtils.toCacheKey(nextUrl)

                    viewModel.viewModelScope.launch(
                        Dispatchers.Default,
                        block = PreloadBackgroundCoroutine(viewModel, key)
                    )
                    val thumbnailUrl = nextStory.storyPageType2?.media?.video?.thumbnail?.imageUrl
                    if (!thumbnailUrl.isNullOrBlank()) {
                        // This child of the lifecycle coroutine keeps running after return@launch
                        // but is cancelled with the view.
                        launch {
                            val thumbnailBitmap = withContext(Dispatchers.IO) {
                                getBitmapFromUrl(fragment.requireContext(), thumbnailUrl)
                            }
                            thumbnailBitmap?.let {
                                // Thumbnails are stored under the key derived from the URL, while
                                // badge and background images use the raw URL.
                                CampaignsFragment.memoryCache.put(
                                    StringUtils.toCacheKey(thumbnailUrl),
                                    it
                                )
                            }
                        }
                    }
                    // Video stories skip the image prefetch below.
                    return@launch
                }

                // Type 2 gives a URL only for image media, and type 5 uses its bgImage; a blank
                // string becomes null, so nothing is fetched.
                val backgroundUrl = when (nextStory?.storyPageType) {
                    "story_page_type_2" -> {
                        val mediaType = nextStory?.storyPageType2?.media?.mediaType
                        val url = nextStory?.storyPageType2?.media?.image?.imageUrl
                        if (mediaType == "image") url?.takeIf { it.isNotBlank() } else null
                    }
                    "story_page_type_5" -> nextStory?.storyPageType5?.bgImage?.takeIf { it.isNotBlank() }
                    else -> null
                }
                val badgeUrl = nextStory?.storyPageType5?.image?.imageUrl?.takeIf { it.isNotBlank() }
                // The badge and background downloads run at the same time, and each skips a URL
                // already in the cache.
                val badgeJob = async {
                    badgeUrl?.let { url ->
                        if (CampaignsFragment.memoryCache.get(url) == null) {
                            val bmp = withContext(Dispatchers.IO) {
                                getBitmapFromUrl(fragment.requireContext(), url)
                            }
                            bmp?.let { CampaignsFragment.memoryCache.put(url, it) }
                        }
                    }
                }
                val backgroundJob = async {
                    backgroundUrl?.let { url ->
                        if (CampaignsFragment.memoryCache.get(url) == null) {
                            val bmp = withContext(Dispatchers.IO) {
                                getBitmapFromUrl(fragment.requireContext(), url)
                            }
                            bmp?.let { CampaignsFragment.memoryCache.put(url, it) }
                        }
                    }
                }
                // The coroutine waits for both downloads before it finishes.
                badgeJob.join()
                backgroundJob.await()
            }
        }
        catch(ignored: Exception){}
    }
}
