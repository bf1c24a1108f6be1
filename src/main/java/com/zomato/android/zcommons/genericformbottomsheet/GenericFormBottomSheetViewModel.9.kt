package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.resource.NetworkState
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionBehavior
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.application.services.partner.atomic.AtomicTracker

/**
 * ViewModel for the generic form bottom sheet. It is a CommonsSnippetListener itself, so it can be
 * handed to snippets: most callbacks are forwarded unchanged to snippetInteractionProvider, and
 * only form-level ones such as updateButtonState and getBottomButtons are answered here.
 */
class GenericFormBottomSheetViewModel(val snippetInteractionProvider: CommonsSnippetListener, val tabSnippetCallback: TabSnippetInteraction? = null) : BaseCommonsKitViewModel(), GenericFormPresenter, CommonsSnippetListener {

    private var isFirstValidation = true
    private var bottomSheetData: GenericFormBottomSheetData? = null
    private val snippetResponses = arrayListOf<SnippetResponseData>()

    val headerLiveData = MutableLiveData<GenericFormBottomSheetData.Header>()
    val items : MutableLiveData<List<RecyclerItemData?>> = MutableLiveData()
    val itemsEvent : SingleLiveEvent<List<RecyclerItemData?>> = SingleLiveEvent()
    val buttonLiveData = MutableLiveData<ButtonData?>()
    val secondaryButtonLiveData = MutableLiveData<ButtonData?>()
    val colorLiveData = MutableLiveData<ColorData?>()
    val buttonEnabledLiveData : MutableLiveData<Boolean> = MutableLiveData()
    val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    val errorLiveData = MutableLiveData<ErrorType1Data?>()
    val bottomButtonsLiveData = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    val bottomButtonLiveData = MutableLiveData<ButtonData?>()
    val rightButtonLiveData = MutableLiveData<ButtonData?>()
    val radioButtonLiveData = MutableLiveData<Pair<RadioButtonData2, Int?>?>()
    val radioItemLiveData = MutableLiveData<RadioButtonType6Data?>()
    val actionItemLiveData = MutableLiveData<ActionItemData?>()
    val searchTabLiveData = MutableLiveData<SearchTabData?>()
    val stickyDataLiveData = MutableLiveData<BottomStickySnippetData?>()
    val booleanLiveData = MutableLiveData<Boolean>()
    val anchorViewLiveData = MutableLiveData<View?>()
    val actionWithBehaviorLiveData = MutableLiveData<Pair<ActionItemData?, ActionBehavior?>?>()

    /**
     * Picks the overlay by the enum's ordinal, not its name, so reordering NetworkState constants
     * changes which overlay is built. Ordinal 0 gives overlayType 0, ordinal 2 gives overlayType
     * 2, and every other ordinal, 1 included, falls to the connectivity branch with overlayType 1.
     */
    fun buildNitroOverlayData(networkState: NetworkState): NitroOverlayData {
        return NitroOverlayData().apply {
            when (networkState.ordinal) {
                0 -> {
                    overlayType = 0
                }

                2 -> {
                    overlayType = 2
                }

                else -> {
                    val connectivityManager = kotlin.jvm.internal.v.g.getSystemService(
                        Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Status is 1 only when there is an active network that reports itself
                    // connected; a null activeNetworkInfo gives 0.
                    statusData.connectionStatus = if (connectivityManager.activeNetworkInfo?.isConnected == true) 1 else 0
                    retryAction = ZomatoRetry { isHorizontal ->
                        bottomSheetData?.api?.let {

                        }
                    }
                    overlayType = 1
                }
            }
        }
    }

    fun bindFormData(sheetData: GenericFormBottomSheetData) {
        // Any previous error is cleared before the new data is bound.
        errorLiveData.m(null)
        // Stored before the rest of the bind, since the overlay retry reads bottomSheetData.
        this.bottomSheetData = sheetData
        // A null result from loadSnippetList becomes an empty list, so items never receives null
        // from this bind.
        val snippetList = loadSnippetList(sheetData.items) ?: arrayListOf()
        // Runs on the list before it is handed to items.
        updateSnippetLayouts(snippetList)
        headerLiveData.m(sheetData.header)
        items.m(snippetList)
        buttonLiveData.m(sheetData.bottomButton)
        // Sub-tab configs are set on tabData before it is handed to searchTabLiveData. apply
        // returns tabData itself, so a null tabData passes null through. Only TabSnippetType5Data
        // is changed; other snippet types pass unchanged.
        searchTabLiveData.m(sheetData.tabData?.apply {
            snippetResponse?.snippetData?.let {
                if(it is TabSnippetType5Data)
                (it as? TabSnippetType5Data)?.let {

                    val height = ResourceUtils.getDimensionPixelSize(R.dimen.size_40)
                    val tb = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    // Despite its name, color holds the micro spacing pixel size and is used only
                    // as bottomStripDividerHeight.
                    val color = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    val lr = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    it.subTabConfig = TabConfig(
                        paddingTopBottom = tb,
                        paddingLeftRight = lr,
                        bottomStripDividerHeight = color,
                        tabSelectedUnderlineColor = R.color.sushi_red_500,
                        tabUnSelectedUnderlineColor = R.color.sushi_grey_500,
                        iconHeight = height,
                        themeColor = R.attr.themeColor500
                    )

                    // Each child tab gets its own TabConfig with the same values as the parent
                    // tab; null children are skipped.
                    it.items?.forEach {
                        it?.subTabConfig = TabConfig(
                            paddingTopBottom = tb,
                            paddingLeftRight = lr,
                            bottomStripDividerHeight = color,
                            tabSelectedUnderlineColor = R.color.sushi_red_500,
                            tabUnSelectedUnderlineColor = R.color.sushi_grey_500,
                            iconHeight = height,
                            themeColor = R.attr.themeColor500
                        )
                    }
                }
            }
        })

        // The overlay cross defaults to shown when the flag is absent.
        booleanLiveData.m(sheetData.shouldShowOverlayCross ?: true)
        bottomButtonsLiveData.m(sheetData.horizontalBottomButtons)
        // The left and right buttons are also pushed on their own; both are null when
        // horizontalBottomButtons is null.
        bottomButtonLiveData.m(sheetData.horizontalBottomButtons?.leftButton)
        rightButtonLiveData.m(sheetData.horizontalBottomButtons?.rightButton)
        stickyDataLiveData.m(sheetData.bottomStickySnippetData)
        secondaryButtonLiveData.m(sheetData.bottomButton2)
        colorLiveData.m(sheetData.bottomContainerBgColor)
        // Page tracking runs once per data object: isTracked is set after the block, so binding
        // the same object again skips it. The flag is set even when the analytics provider is
        // null, so that object never gets its page event later.
        sheetData.isTracked.takeIf { !it }?.let {
            val analyticsProvider: AnalyticsProvider? = com.google.android.play.core.integrity.u.g
            analyticsProvider?.let { provider ->
                provider.flush()
                AtomicTracker.trackEvent(sheetData, "page_success")
            }
            sheetData.isTracked = true
        }

    }


    /**
     * Sets button enablement from the radio selection, for the two page ids below only.
     */
    fun updateRadioSelectionState(items: List<RecyclerItemData?>) {
        // The two page ids are checked by separate whens, and a pageId can match at most one. Any
        // other pageId, or no bound data, leaves buttonEnabledLiveData unchanged.
        val isEverydayFlox = bottomSheetData?.pageId == "everyday_schedule"
        when (isEverydayFlox) {
            true -> {
                val selectedDay = items.filterIsInstance<RadioButtonType7Data>()
                    .firstOrNull { it.selected == true }

                // This flow keeps the button disabled whether or not a day is selected
                selectedDay?.let { buttonEnabledLiveData.m(false) } ?: buttonEnabledLiveData.m(false)
            }
        }
        // In train_flow the button is enabled only when some RadioButtonType7Data has selected ==
        // true. A null selected counts as unselected, so an empty list or no selection disables
        // it.
        when (bottomSheetData?.pageId == "train_flow") {
            true -> {
                val selectedDay = items.filterIsInstance<RadioButtonType7Data>()
                    .firstOrNull { it.selected == true }

                val isButtonEnabled = selectedDay != null
                buttonEnabledLiveData.m(isButtonEnabled)
            }
        }
    }

    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isAutoMuteClicked: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onMuteButtonClicked(isAutoMuteClicked: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isAutoMuteClicked)
    }

    override fun onPlaybackStateChanged(bgImage: ImageView, playerView: PlayerView?, viewData: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: com.google.android.exoplayer2.source.v, playbackState: Int) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage,playerView,viewData,player,mediaSource,playbackState)
    }

    override fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(item)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(item)
    }

    override fun v2ImageTextSnippetType58ButtonClick(actionData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(actionData)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(item: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(item)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, duration: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, duration)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, fallbackActionUrl: String?) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(clickAction,fallbackActionUrl)
    }

    /**
     * Handled here rather than forwarded, so snippets inside the form can toggle its button.
     */
    override fun updateButtonState(enabled: Boolean) {
        buttonEnabledLiveData.m(enabled)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isItemImpressed: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId,isItemImpressed)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position,id)
    }

    /**
     * Returns the same instance that bindFormData writes to, so observers see every later bind.
     */
    override fun getBottomButtons(): MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>? {
        return bottomButtonsLiveData
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onSnippetClicked(viewData: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(viewData)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isAutoMuteClicked: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onSnippetClicked(viewData: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(viewData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isAutoMuteClicked: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isAutoMuteClicked: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isAutoMuteClicked: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onBottomButtonClicked(item: SectionHeaderVR.ZStackData?) {
        snippetInteractionProvider.onBottomButtonClicked(item)
    }

    override fun onBottomButtonClicked(index: Int?, buttonTitle: String?, item: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(index,buttonTitle,item)
    }

    companion object EmptyHolder

    /**
     * Always builds a new GenericFormBottomSheetViewModel with the given listener and callback.
     * modelClass is not checked and the cast to T is unchecked, so this factory only applies to
     * GenericFormBottomSheetViewModel.
     */
    class ViewModelFactory(private val snippetInteractionProvider: CommonsSnippetListener, private val tabSnippetCallback: TabSnippetInteraction? = null) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericFormBottomSheetViewModel(snippetInteractionProvider, tabSnippetCallback) as T

        }
    }
}
