package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The listing page's state as GenericListingFragment observes it, and the page's actions: load,
 * reload and the clicks its snippets hand on.
 */
interface GenericListingViewModel : TagReceiver {
    /** The page's blocker items, whose actions run as soon as the page loads. */
    fun initFailureLiveData(): LiveData<List<BlockerItemData>?>
    fun eventLiveData(): LiveData<Any?>
    fun inlineLoaderLiveData(): LiveData<Boolean>
    /** The overlay over the page: loader, failure with retry, or none. */
    fun initSuccessLiveData(): LiveData<NitroOverlayData>
    /** The page's snippets. */
    fun refreshListLiveData(): LiveData<List<RecyclerItemData>>
    fun pageViewStubLiveData(): LiveData<Boolean>
    /** The page's header. */
    fun pageLoaderLiveData(): LiveData<HeaderData>
    /** The page's bottom button. */
    fun overlayLiveData(): LiveData<ButtonData?>
    fun partialRefreshEvent(): LiveData<Any?>
    fun priceDialogLiveData(): LiveData<Any?>
    fun intermediateSheetLiveData(): LiveData<Any?>
    fun dialogV2Event(): LiveData<Any?>
    fun startActivityEvent(): LiveData<Any?>
    /** Actions the page hands back to the view model to run. */
    fun toastLiveData(): LiveData<ActionItemData?>
    fun backTapLiveData(): LiveData<Any?>
    fun loaderLiveData(): LiveData<Boolean>
    fun refreshPageLiveData(): LiveData<Any?>

    fun fetchData()
    fun refresh()
    fun handleActionItemData(actionItemData: ActionItemData?)
    fun handleItemClick(actionItemData: ActionItemData?, id: String?)

    /** True when the view model runs [actionItemData] itself, so the screen's handler must not. */
    fun interceptClickAction(actionItemData: ActionItemData?): Boolean
    fun onRestaurantClicked()
    fun shouldUseStaggeredLayout(): Boolean?

    /** The loaded page's snippets as the server sent them, with their layout settings. */
    fun getSnippetList(): List<SnippetResponseData>?
}
