/*
 * Turns a repository's network result into per-area live data for the detailed scratch-card
 * screen. The init block makes both the top and bottom mediators observe the same repository
 * result. Loading and failure update the overlay, and success calls bindData, so when both
 * mediators are observed each result is handled twice. bindData stores the data, hides the overlay
 * and fans its fields out to every holder, adjusting snippet padding along the way.
 * fetchLoyaltyReward only launches the repository call, and its result arrives through the
 * mediators, which deliver sources only while they have an active observer.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.createOverlayData
import com.zomato.android.zcommons.utils.createViewStateData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * The repository comes in through the constructor, so ViewModelProvider must build this class
 * through Factory.
 */
class DetailedScratchCardViewModelV2(private val repository: DetailedScratchCardRepository) : BaseCommonsKitViewModel(), DetailedScratchCardViewModelContract {
    /**
     * Mediators rather than plain holders so the init block can attach the repository result as a
     * source; bindData also sets them directly.
     */
    private val topContainerLiveData = MediatorLiveData<DetailedScratchCardData.TopContainerData>()
    private val bottomContainerLiveData = MediatorLiveData<DetailedScratchCardData.BottomContainerData>()
    private val snippetsLiveData = MutableLiveData<List<RecyclerItemData>>()
    private val pageHeaderLiveData = MutableLiveData<ScratchCardPageHeaderData>()
    private val loaderLiveData = MutableLiveData<Boolean>()
    private val buttonLiveData = MutableLiveData<ButtonData>()
    private val imageLiveData = MutableLiveData<ImageData2>()
    private val retryLiveData = MutableLiveData<Boolean>()
    /**
     * Written with value, which LiveData requires on the main thread; getOverlayLiveData exposes
     * it as read-only.
     */
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val errorLiveData = MutableLiveData<Boolean>()
    private val actionLiveData = MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>()
    private val titleLiveData = MutableLiveData<TextData2>()
    /**
     * Plain fields, not live data: these hold the last bound values and read null until bindData
     * runs.
     */
    private var bgImage: ImageData2? = null
    private var scratchCount: Int? = null
    private var scratchCardData: DetailedScratchCardData? = null

    init {
        // Status ordinals: 0 = success, 1 = failure, 2 = loading
        bottomContainerLiveData.addSource(repository.getResultLiveData()) { networkResponse ->
            when (networkResponse.status.ordinal) {
                // Loading shows the overlay's loader, built with createOverlayData here but with
                // createViewStateData in the top source below.
                2 -> {
                    overlayLiveData.value = createOverlayData(showLoader = true)
                }
                // Success casts data to DetailedScratchCardData, so a non-null payload of another
                // type throws ClassCastException here.
                0 -> bindData(networkResponse.data as DetailedScratchCardData?)
                1 -> {
                    // Failure shows a retry overlay whose action sets retryLiveData to true for an
                    // observer to act on.
                    overlayLiveData.value = createOverlayData(showRetry = true) {
                        retryLiveData.value = true
                    }
                }
            }
        }
        // Same source and branches as above; when both mediators are active the overlay is written
        // twice per result and the last write wins.
        topContainerLiveData.addSource(repository.getResultLiveData()) { networkResponse ->
            when (networkResponse.status.ordinal) {
                2 -> {
                    overlayLiveData.value = createViewStateData(showLoader = true)
                }
                0 -> bindData(networkResponse.data as DetailedScratchCardData?)
                1 -> {
                    overlayLiveData.value = createViewStateData(showRetry = true) {
                        retryLiveData.value = true
                    }
                }
            }
        }
    }

    /**
     * Called on success from either mediator source, and also callable directly with data already
     * loaded. A null argument hides the overlay and sets most holders and fields to null.
     */
    override fun bindData(scratchData: DetailedScratchCardData?) {
        scratchCardData = scratchData
        // The overlay is hidden first, so a success always replaces any loader or retry state left
        // from an earlier emission.
        overlayLiveData.value = createOverlayData(hideOverlay = true)
        // Setting a mediator's value directly notifies its observers just as a source emission
        // would.
        bottomContainerLiveData.value = scratchData?.bottomContainerData
        topContainerLiveData.value = scratchData?.topContainerData
        actionLiveData.value = Pair(scratchData?.snippetData, scratchData?.actionItemData)
        bgImage = scratchData?.bgImage
        scratchCount = scratchData?.scratchCount
        loaderLiveData.value = scratchData?.loaderVisible
        pageHeaderLiveData.value = scratchData?.pageHeader

        // topBanner is used when present; bottomSheetData is only the fallback. If the provider is null,
        // snippetItems is null and null is posted.
        var snippetItems = AtomicInitHolder.provider?.getSnippets(scratchCardData?.topBanner ?: scratchCardData?.bottomSheetData)
        // Returned items are changed in place before they are posted, so observers see the
        // adjusted padding in the first emission; types other than the two matched here pass
        // through unchanged.
        snippetItems?.forEach {
            when (it) {
                is TextSnippetType3Data -> {
                    it.verticalSubtitleContainerLayoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_micro
                    )
                }
                is V2ImageTextSnippetDataType14 -> {
                    it.layoutConfig = LayoutConfigData(
                        paddingBottom = R.dimen.sushi_spacing_micro,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base
                    )
                }
            }
        }
        snippetsLiveData.value = snippetItems

        // Title and button always come from bottomSheetData, even when the snippets were built
        // from topBanner.
        titleLiveData.value = scratchCardData?.bottomSheetData?.header?.title
        buttonLiveData.value = scratchCardData?.bottomSheetData?.bottomButton
        imageLiveData.value = scratchData?.image
    }

    /**
     * Like the two getters below, this returns what the last bindData stored, and null before any
     * bind.
     */
    override fun getBgImage(): ImageData2? {
        return bgImage
    }

    override fun getScratchCount(): Int? {
        return scratchCount
    }

    override fun getScratchCardData(): DetailedScratchCardData? {
        return scratchCardData
    }

    override fun getActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> {
        return actionLiveData
    }

    override fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData> {
        return bottomContainerLiveData
    }

    override fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData> {
        return topContainerLiveData
    }

    override fun getSnippetsLiveData(): MutableLiveData<List<RecyclerItemData>> {
        return snippetsLiveData
    }

    override fun getPageHeaderLiveData(): MutableLiveData<ScratchCardPageHeaderData> {
        return pageHeaderLiveData
    }

    override fun getLoaderLiveData(): MutableLiveData<Boolean> {
        return loaderLiveData
    }

    override fun getButtonLiveData(): MutableLiveData<ButtonData> {
        return buttonLiveData
    }

    override fun getTitleLiveData(): MutableLiveData<TextData2> {
        return titleLiveData
    }

    /**
     * Read from the stored scratchCardData on each call, so it follows the latest bindData.
     */
    override fun getBottomSheetData(): GenericBottomSheetData? {
        return scratchCardData?.bottomSheetData
    }

    override fun getImageLiveData(): MutableLiveData<ImageData2> {
        return imageLiveData
    }

    override fun getRetryLiveData(): MutableLiveData<Boolean> {
        return retryLiveData
    }

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> {
        return overlayLiveData
    }

    /**
     * Launched in viewModelScope, so clearing the view model cancels the fetch; results arrive
     * only through the repository's live data, not through a return value.
     */
    override fun fetchLoyaltyReward(rewardId: Int, referralId: String?) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                AtomicInitHolder.logException(throwable)
            }
        }
        viewModelScope.launch(handler) {
            repository.fetchLoyaltyReward(referralId, rewardId)
        }
    }

    /**
     * create returns a new DetailedScratchCardViewModelV2 for any requested class through an
     * unchecked cast, so callers must request this class or a type it implements.
     */
    class Factory(private val repository: DetailedScratchCardRepository) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModelV2(repository) as T
        }
    }
}
