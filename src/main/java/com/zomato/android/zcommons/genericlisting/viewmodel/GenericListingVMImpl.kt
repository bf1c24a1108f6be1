package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.ListingActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the page through [repo] and publishes it: the loader overlay while the call runs, then the
 * header, snippets, bottom button and blocker items, or the failure overlay whose retry loads again.
 */
class GenericListingVMImpl(private val repo: GenericListingRepo) : BaseCommonsKitViewModel(), GenericListingViewModel {

    private val blockerItems = MutableLiveData<List<BlockerItemData>?>()
    val events = MutableLiveData<Any?>()
    private val inlineLoader = MutableLiveData<Boolean>()
    val overlay = MutableLiveData<NitroOverlayData>()
    val snippets = MutableLiveData<List<RecyclerItemData>>()
    private val pageViewStub = MutableLiveData<Boolean>()
    val header = MutableLiveData<HeaderData>()
    val bottomButton = MutableLiveData<ButtonData?>()
    private val partialRefresh = MutableLiveData<Any?>()
    private val priceDialog = MutableLiveData<Any?>()
    private val intermediateSheet = MutableLiveData<Any?>()
    private val dialogV2 = MutableLiveData<Any?>()
    private val startActivity = MutableLiveData<Any?>()
    private val actions = MutableLiveData<ActionItemData?>()
    private val backTap = MutableLiveData<Any?>()
    private val loader = MutableLiveData<Boolean>()
    private val refreshPage = MutableLiveData<Any?>()

    private var snippetList: List<SnippetResponseData>? = null
    var useStaggered: Boolean? = null

    /**
     * The loaded page's id, background colour, pull-to-refresh and listing (grid) settings, which the listing's
     * Resource mapper (the merged `exoplayer2.analytics.l_2`) publishes besides the state above.
     */
    var pageId: String? = null
    val bgColorLiveData = MutableLiveData<ColorData?>()
    val pullToRefreshLiveData = MutableLiveData<PullToRefreshModel?>()
    val listingConfigLiveData = MutableLiveData<SpanLayoutConfig?>()

    override fun initFailureLiveData(): LiveData<List<BlockerItemData>?> = blockerItems
    override fun eventLiveData(): LiveData<Any?> = events
    override fun inlineLoaderLiveData(): LiveData<Boolean> = inlineLoader
    override fun initSuccessLiveData(): LiveData<NitroOverlayData> = overlay
    override fun refreshListLiveData(): LiveData<List<RecyclerItemData>> = snippets
    override fun pageViewStubLiveData(): LiveData<Boolean> = pageViewStub
    override fun pageLoaderLiveData(): LiveData<HeaderData> = header
    override fun overlayLiveData(): LiveData<ButtonData?> = bottomButton
    override fun partialRefreshEvent(): LiveData<Any?> = partialRefresh
    override fun priceDialogLiveData(): LiveData<Any?> = priceDialog
    override fun intermediateSheetLiveData(): LiveData<Any?> = intermediateSheet
    override fun dialogV2Event(): LiveData<Any?> = dialogV2
    override fun startActivityEvent(): LiveData<Any?> = startActivity
    override fun toastLiveData(): LiveData<ActionItemData?> = actions
    override fun backTapLiveData(): LiveData<Any?> = backTap
    override fun loaderLiveData(): LiveData<Boolean> = loader
    override fun refreshPageLiveData(): LiveData<Any?> = refreshPage

    override fun fetchData() {
        overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_LOADER }
        viewModelScope.launch {
            // A thrown call (no network) and an unsuccessful or empty answer both show the failure.
            val response = runCatching { withContext(Dispatchers.IO) { repo.fetchListing() } }.getOrNull()
            val listing = response?.takeIf { it.isSuccessful }?.body()
            if (listing == null) {
                overlay.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_NO_CONTENT
                    retryListener = object : BaseNitroOverlay.RetryListener {
                        override fun onRetryClicked() = fetchData()
                    }
                }
            } else {
                bind(listing)
            }
        }
    }

    /** The page's own fields win over the same fields inside its "response" object. */
    private fun bind(listing: GenericListingResponse) {
        val results = listing.results ?: listing.genericListingResponseData?.results
        snippetList = results
        useStaggered = listing.useStaggered
        overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_NONE }
        (listing.headerTitle ?: listing.genericListingResponseData?.headerData)?.let { header.value = it }
        snippets.value = curate(listing)
        bottomButton.value = listing.bottomButton
        blockerItems.value = listing.blockerItems
    }

    override fun refresh() = fetchData()

    /** An action handed back by the page that the view model does not run goes on to the screen. */
    override fun handleActionItemData(actionItemData: ActionItemData?) {
        if (!interceptClickAction(actionItemData)) events.value = actionItemData
    }

    override fun handleItemClick(actionItemData: ActionItemData?, id: String?) {
        handleActionItemData(actionItemData)
    }

    /**
     * An action that opens another listing page goes to the page (SnippetListObserver opens it); every other
     * action goes to the screen's handler.
     */
    override fun interceptClickAction(actionItemData: ActionItemData?): Boolean =
        (actionItemData?.actionData as? ListingActionData)?.let { partialRefresh.value = it } != null

    /** A restaurant card's click needs nothing of the page; its action goes through the screen's handler. */
    override fun onRestaurantClicked() {}

    override fun shouldUseStaggeredLayout(): Boolean? = useStaggered

    override fun getSnippetList(): List<SnippetResponseData>? = snippetList

    companion object {
        /** The page's snippets (its own results, else its "response" object's). Snippets whose type the parser did not know carry no data and are left out. */
        fun curate(listing: GenericListingResponse): List<RecyclerItemData> =
            (listing.results ?: listing.genericListingResponseData?.results).orEmpty().mapNotNull { it.snippetData as? RecyclerItemData }
    }

    class Factory(private val repo: GenericListingRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericListingVMImpl(repo) as T
    }
}
