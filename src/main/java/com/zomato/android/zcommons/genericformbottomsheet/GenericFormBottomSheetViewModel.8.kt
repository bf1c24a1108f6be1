package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.google.android.play.core.integrity.u
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.utils.UrlValidator
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.ApiCallback
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkResource.NetworkState
import com.zomato.commons.network.utils.ApiTarget
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextSnippetDataType75
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Most snippet callbacks are passed straight to delegate. Form state, overlay, errors and actions
 * are exposed through the LiveData fields below.
 */
class GenericFormBottomSheetViewModel(
    val delegate: CommonsSnippetListener,
    val tabSnippetCallback: TabSnippetInteraction
) : BaseCommonsKitViewModel(),
    GenericFormPresenter,
    CommonsSnippetListener {

    var bottomSheetData: GenericFormBottomSheetData? = null

    // LiveDatas
    val itemsEvent: SingleLiveEvent<List<RecyclerItemData>> = SingleLiveEvent()
    val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()
    val errorLiveData: MutableLiveData<ErrorType1Data> = MutableLiveData()
    val actionItemLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    val headerLiveData: MutableLiveData<GenericFormBottomSheetData.Header> = MutableLiveData()
    val items: MutableLiveData<List<RecyclerItemData>> = MutableLiveData()
    val secondaryButtonLiveData: MutableLiveData<ButtonData?> = MutableLiveData()

    // Other
    var lastSelectedPosition: Int? = null
    var selectedTabInfo: TabSelectedInfo? = null

    override fun getErrorData(): MutableLiveData<ErrorType1Data> = errorLiveData

    /**
     * This is null until lastSelectedPosition is assigned by a caller.
     */
    override fun getTabIndex(): Int? = lastSelectedPosition

    override fun setTabSelectedInfo(info: TabSelectedInfo?) {
        selectedTabInfo = info
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun resolveClickAction(cardData: PromoCardData?, data: ActionItemData?) {
        delegate.resolveClickAction(cardData, data)
    }

    override fun getButtonData(): MutableLiveData<ButtonData?> = secondaryButtonLiveData

    override fun trackCrystalVideoSnippetType1(eventName: String, list: List<String>?) {
        delegate.trackCrystalVideoSnippetType1(eventName, list)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, snippetId: String?) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, snippetId)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        snippetId: String?
    ) {
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, snippetId)
    }

    override fun showToolTip(tag: String?, view: View?, container: ZTooltipDataContainer?) {
        delegate.showToolTip(tag, view, container)
    }

    override fun showTooltip(tooltipData: TooltipActionData, i: Int, view: View?) {
        delegate.showTooltip(tooltipData, i, view)
    }

    override fun setShownSaveTipCheckboxAnimation(wasLastCheckedStatusChecked: Boolean) {
        delegate.setShownSaveTipCheckboxAnimation(wasLastCheckedStatusChecked)
    }

    override fun setShownPureVegFleetCheckboxAnimation(wasLastCheckedStatusChecked: Boolean) {
        delegate.setShownPureVegFleetCheckboxAnimation(true)
    }

    override fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean =
        delegate.shouldAnimateCheckboxAnimation(checkboxId)

    override fun setCheckboxAnimationComplete(checkboxId: String?) {
        delegate.setCheckboxAnimationComplete(checkboxId)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        delegate.onZV3ImageTextSnippetType58Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetData?) {
        delegate.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        // This call is not forwarded to the delegate. It is posted as an action for the observer
        // to handle, and a null data still posts the action.
        actionItemLiveData.value = ActionItemData(
            actionType = "country_code_selection",
            actionData = data
        )
    }

    override fun pushTrackingEvent(eventName: String, list: List<String>?) {
        delegate.pushTrackingEvent(eventName, list)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        delegate.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        delegate.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        delegate.trackSoundToggle(data, isMuted, position)
    }

    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }

    override fun saveButtonState(
        isGuestGoldCustomer: Boolean,
        data: ZTipPillViewData?,
        hasReceivedError: Boolean,
        isHiddenFromGoldPopupTrue: Boolean
    ) {
        delegate.saveButtonState(
            isGuestGoldCustomer,
            data,
            hasReceivedError,
            isHiddenFromGoldPopupTrue
        )
    }

    fun fetchBottomSheetData(data: ApiCallActionData?) {
        // A null action returns before the loading overlay is posted, so no state changes at all.
        data ?: return
        overlayLiveData.value = buildNitroOverlayData(NetworkState.LOADING)
        ApiOnTapHelper.makeApiCall(
            ClickActionHandlerRegistry.getSourceKey(commonsKitTag),
            data,
            object : ApiCallback<Any?> {
                override fun onSuccess(response: Any?) {
                    // SUCCESS is posted before parsing, so a later exception replaces it with
                    // ERROR. When an error_state parses, the overlay stays at SUCCESS and the
                    // error reaches the screen only through errorLiveData.
                    overlayLiveData.value = buildNitroOverlayData(NetworkState.SUCCESS)
                    try {
                        // The untyped response is turned back into a JSON tree with the same
                        // source-keyed Gson and then parsed into the typed class. A null or
                        // non-object response makes asJsonObject throw, which ends in the catch
                        // below as the ERROR overlay.
                        val json = BaseGsonParser.getGson(
                            ApiTarget.APP,
                            ClickActionHandlerRegistry.getSourceKey(commonsKitTag)
                        ).toJsonTree(response).asJsonObject
                        val parsedData = BaseGsonParser.parse(
                            json.toString(),
                            GenericFormBottomSheetData::class.java,
                            ClickActionHandlerRegistry.getSourceKey(commonsKitTag)
                        )

                        // Only a null items list triggers the error fallback. An empty list is
                        // still bound as a form.
                        if (parsedData?.items != null) {
                            bindFormData(parsedData)
                        } else {
                            // The ERROR overlay is shown when error_state is missing or parses to
                            // null.
                            json.get("error_state")
                                ?.let {
                                    BaseGsonParser.parse(
                                        it.toString(),
                                        ErrorType1Data::class.java,
                                        ClickActionHandlerRegistry.getSourceKey(commonsKitTag)
                                    )
                                }
                                ?.let { errorLiveData.value = it }
                                ?: run { overlayLiveData.value = buildNitroOverlayData(NetworkState.ERROR) }
                        }
                    } catch (e: Exception) {
                        // Conversion, parsing and bindFormData all run inside this try, so an
                        // exception from any of them gives the same ERROR overlay.
                        u.g?.logException(e)
                        overlayLiveData.value = buildNitroOverlayData(NetworkState.ERROR)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // A transport failure only changes the overlay. errorLiveData is never set on
                    // this path.
                    overlayLiveData.value = buildNitroOverlayData(NetworkState.ERROR)
                }
            }
        )
    }

    /**
     * Items are changed in place, in list order. lastItem always holds the previous item, so
     * reordering the list changes which radio buttons start a run.
     */
    fun updateSnippetLayouts(list: List<RecyclerItemData>) {
        var lastItem: RecyclerItemData? = null

        list.forEachIndexed { i, item ->
            when (item) {
                is TextSnippetType10Data -> {
                    // The size_12 spacing goes only to the first item in the list. Every later
                    // text snippet gets dimen_0 in that slot.
                    item.layoutConfig =
                        UrlValidator.getLayoutConfig(0, if (i == 0) R.dimen.size_12 else R.dimen.dimen_0, 0, 0)
                }

                is CheckBoxSnippetData -> {
                    // This uses the same first-item rule as text snippets, plus a fixed dimen_16
                    // in the last slot.
                    item.layoutConfig =
                        UrlValidator.getLayoutConfig(
                            0,
                            if (i == 0) R.dimen.size_12 else R.dimen.dimen_0,
                            0,
                            R.dimen.dimen_16
                        )
                }

                is FormFieldData -> {
                    handleFormField(item)
                }

                is RadioButtonData2 -> {
                    // Only the first radio button of a run updates the state
                    if (lastItem !is RadioButtonData2) {
                        // The check covers every RadioButtonData2 in the whole list, not just the
                        // current run. Each later run recomputes the same value.
                        booleanLiveData.value =
                            list.filterIsInstance<RadioButtonData2>().any { it.isSelected }
                    }
                }

                is RadioButtonType6Data -> {
                    if (item.isChecked) {
                        // comparison result is not used
                        null == "update_action_button"
                    }
                }

                is RadioButtonType7Data -> {
                    // This runs once for every RadioButtonType7Data, each time with the full list.
                    // Three such items give three calls.
                    updateRadioSelectionState(list)
                    item.layoutConfig = LayoutConfigData(
                        leftMargin = R.dimen.sushi_spacing_extra,
                        rightMargin = R.dimen.sushi_spacing_extra,
                        topMargin = R.dimen.sushi_spacing_micro,
                        bottomMargin = R.dimen.sushi_spacing_micro
                    )
                }

                is FormFieldDataType2 -> {
                    item.inputFields?.forEach { field ->
                        if (field.type.contains("textbox")) {
                            (field.value as? TextFieldData)?.applySourceValue()
                        }
                    }
                }

                is FormFieldDataType3 -> {
                    onFormFieldType3SnippetInteracted(item)
                }

                is SnippetContainerData -> {
                    val pageId = bottomSheetData?.pageId
                    // The selection state is derived only for these two page ids, and only when
                    // the container's first child is a ZV3ImageTextSnippetDataType25. Children of
                    // other types never count as selected.
                    if (pageId == "everyday_edit_schedule" || pageId == "cinema_flow") {
                        val firstChild = item.items?.firstOrNull()
                        if (firstChild is ZV3ImageTextSnippetDataType25) {
                            val isAnySelected = item.items?.any { child ->
                                child is ZV3ImageTextSnippetDataType25 && child.isSelected() == true
                            } ?: false
                            // The radio and container branches both write booleanLiveData, so the
                            // last matching item in the list decides the final value.
                            booleanLiveData.value = isAnySelected
                        }
                    }
                }

                is ViewPagerV2Data -> {
                    val horizontalSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    val horizontalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    val horizontalMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60)
                    // The width is in pixels. With a 1080 px screen, padding 12, spacing 6 and
                    // margin 150, it is 1080 - 48 - 12 - 300 = 720.
                    val finalWidth =
                        ViewUtils2.getScreenWidth() - (horizontalPadding * 4) - (horizontalSpacing * 2) - (horizontalMargin * 2)

                    // The pager padding reuses the margin in pixels. Only
                    // V2ImageTextSnippetType67Data pages and their V2ImageTextSnippetType68Data
                    // sub-items get the width. Network videos inside those sub-items are switched
                    // to autoplay.
                    item.viewPagerPadding = horizontalMargin
                    item.items?.forEach { viewPagerItem ->
                        (viewPagerItem as? V2ImageTextSnippetType67Data)?.itemWidth = finalWidth
                        (viewPagerItem as? V2ImageTextSnippetType67Data)?.subItems?.forEach { subItem ->
                            val mediaData =
                                (subItem as? V2ImageTextSnippetType68Data)?.mediaContent?.mediaData
                            (mediaData as? NetworkVideoData)?.apply { autoPlay = true }
                            (subItem as? V2ImageTextSnippetType68Data)?.itemWidth = finalWidth
                        }
                    }
                }

                is V3ImageTextSnippetDataType75 -> {
                    // This overwrites the spacing config on the item itself, so the value persists
                    // if the item is bound again.
                    item.spacingConfig.topSpacing = R.dimen.sushi_spacing_loose
                }
            }
            lastItem = item
        }
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        delegate.titleButtonClicked(data)
    }

    override fun trackAudioSaved(customDataForAnalytics: TrackingData?, duration: Double?) {
        delegate.trackAudioSaved(customDataForAnalytics, duration)
    }

    override fun trackAudioDeleted(customDataForAnalytics: TrackingData?) {
        delegate.trackAudioDeleted(customDataForAnalytics)
    }
}
