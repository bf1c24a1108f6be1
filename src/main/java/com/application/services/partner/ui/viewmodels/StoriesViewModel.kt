package com.application.services.partner.ui.viewmodels

import android.media.MediaMetadataRetriever
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.data.model.stories.StoriesCampaign
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.data.model.stories.StoryAckRequest
import com.application.services.partner.MerchantApp
import com.application.services.partner.ui.fragments.stories.VideoPreloader
import com.application.services.partner.data.repos.StoriesRepo
import com.application.services.partner.ui.fragments.stories.PlaybackState
import com.application.services.partner.ui.fragments.stories.StoriesGalleryAdapter
import com.application.services.partner.ui.fragments.stories.StoryUiState
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stories screens' model, shared by the campaigns screen and its pages: the outlet's campaigns
 * (fetched when first observed), which campaign and story show, sound and playback.
 */
class StoriesViewModel(val repo: StoriesRepo) : ViewModel() {
    val uiState = MutableStateFlow(StoryUiState())

    val storiesAssets: LiveData<Resource<StoriesAssets>> = liveData {
        emit(Resource.loading())
        emit(repo.getStories(AppPreferences.getResId()).fold({ Resource.success(it) }, { Resource.error(it.message) }))
    }

    /** The status bar colour a page asks for; null restores the screen's own. */
    val statusBarColorLiveData = MutableLiveData<Int?>()

    val isMuted = MutableLiveData(false)

    val playbackEvent = MutableLiveData<PlaybackState>()

    var storiesGalleryAdapter: StoriesGalleryAdapter? = null

    fun play() {
        playbackEvent.value = PlaybackState.PLAYING
    }

    /** Plays story videos through an on-disk cache. */
    val videoPreloader by lazy { VideoPreloader(MerchantApp.getAppContext()) }

    /** Tells the server how far into [campaign] the outlet has read: up to the showing story (counted from 1). */
    suspend fun acknowledgeCampaign(campaign: StoriesCampaign) {
        repo.acknowledge(StoryAckRequest(campaign.assetID, campaign.entityType, campaign.entityID, uiState.value.currentStory + 1))
    }

    fun getCampaign(index: Int): StoriesCampaign? = storiesAssets.value?.data?.campaigns?.getOrNull(index)

    fun getStories(index: Int): List<Story>? = getCampaign(index)?.stories?.result?.storyCollection?.stories

    /** A video's length in seconds, read from its url; null when it can't be read. */
    fun getVideoDuration(url: String?): Float? = url?.let {
        runCatching {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(it, HashMap())
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloatOrNull()?.div(1000f)
                } finally {
                    release()
                }
            }
        }.getOrNull()
    }
}
