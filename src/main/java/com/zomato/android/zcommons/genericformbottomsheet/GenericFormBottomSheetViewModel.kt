package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.integrity.u
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionHandler
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.ZV2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * View model behind the generic form bottom sheet. It owns the sheet's LiveData streams and passes
 * nearly every snippet callback straight to `delegate`. Its own logic is in `setBottomSheetData`,
 * `updateBottomSheetData` and `handleFormField`.
 */
class GenericFormBottomSheetViewModel(
    val delegate: CommonsSnippetListener,
    val tabSnippetCallback: TabSnippetInteraction? = null
) : BaseCommonsKitViewModel(), GenericFormPresenter, CommonsSnippetListener {

    /**
     * The getters below return these mutable instances themselves, so whoever observes a stream
     * can also post into that same stream.
     */
    private val headerLiveData: MutableLiveData<GenericFormBottomSheetData.Header> = MutableLiveData()
    private val items = MutableLiveData<List<RecyclerItemData>>()
    private val itemsEvent = SingleLiveEvent<List<RecyclerItemData>>()
    private val buttonLiveData = MutableLiveData<ButtonData?>()
    private val secondaryButtonLiveData = MutableLiveData<ButtonData?>()
    private val colorLiveData = MutableLiveData<ColorData>()
    private val toggleLiveData = MutableLiveData<Boolean>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    private val errorLiveData = MutableLiveData<ErrorType1Data>()
    private var lastSelectedPosition: Int? = null
    private val bottomButtonsLiveData =
        MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    private val bottomButtonLiveData = MutableLiveData<ButtonData?>()
    private val rightButtonLiveData = MutableLiveData<ButtonData?>()
    private val radioButtonLiveData = MutableLiveData<Pair<RadioButtonData2, Int?>?>()
    private val radioItemLiveData = MutableLiveData<RadioButtonType6Data?>()
    private val actionItemLiveData = MutableLiveData<ActionItemData?>()
    private val searchTabLiveData = MutableLiveData<SearchTabData?>()
    private val stickyDataLiveData = MutableLiveData<BottomStickySnippetData>()
    private val booleanLiveData = MutableLiveData<Boolean>()


    /**
     * True until a text field has been validated in `handleFormField()`.
     * While it is set, an empty text field disables the toggle instead of
     * being checked against its length limits.
     */
    private var isFirstValidation: Boolean = true

    private val anchorViewLiveData = MutableLiveData<View>()
    val actionWithBehaviorLiveData = MutableLiveData<Pair<ActionItemData?, ActionCallback?>>()
    private val snippetResponses: ArrayList<SnippetResponseData> = arrayListOf()
    private var bottomSheetData: GenericFormBottomSheetData? = null
    var selectedTabInfo: TabSelectedInfo? = null

    /**
     * Tracking params are dropped here, so the delegate always receives null in their place.
     */
    override fun fireAction(actionItemData: ActionItemData?, params: BaseTrackingData?) {
        delegate.fireAction(actionItemData, null)
    }

    /**
     * Returns null when `u.g` is null. The caller turns a null result into an empty list.
     */
    private fun loadSnippetList(information: ArrayList<*>?): List<RecyclerItemData>? =
        u.g?.provideSnippetList()


    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData?> = overlayLiveData


    override fun getSnippetResponses(): ArrayList<SnippetResponseData> = snippetResponses

    override fun getButtonLiveData(): MutableLiveData<ButtonData?> = buttonLiveData

    override fun getSecondaryButtonLiveData(): MutableLiveData<ButtonData?> = rightButtonLiveData

    override fun getBottomSheetData(): GenericFormBottomSheetData? = bottomSheetData

    override fun getRadioButtonLiveData(): MutableLiveData<Pair<RadioButtonData2, Int?>?> =
        radioButtonLiveData


    /**
     * The data is stored before any branch runs, so `getBottomSheetData()` returns it even when
     * nothing is bound or fetched, for example when items are empty and there is no url.
     */
    override fun setBottomSheetData(bottomSheetData: GenericFormBottomSheetData) {
        this.bottomSheetData = bottomSheetData
        // Local items are bound only when `apiData` has no url at all. The early return then keeps
        // the fetch below from also running.
        if (!bottomSheetData.items.isNullOrEmpty()) {
            if (bottomSheetData.apiData?.url == null) {
                bindFormData(bottomSheetData)
                return
            }
        }
        // This is reached when items are null or empty, or when a url is present. A url that is an
        // empty string never starts a fetch.
        if (!bottomSheetData.apiData?.url.isNullOrEmpty()) {
            bottomSheetData.apiData?.let {
                fetchBottomSheetData(it)
            }
        }
    }

    override fun getBottomButtonLiveData(): MutableLiveData<ButtonData?> = bottomButtonLiveData

    override fun getFormFieldsLiveData(): MutableLiveData<List<RecyclerItemData>> =
        items

    override fun getSearchTabLiveData(): MutableLiveData<SearchTabData?> = searchTabLiveData
    override fun getRadioItemLiveData(): MutableLiveData<RadioButtonType6Data?> = radioItemLiveData

    override fun OnImageTextSnippet13RightIconClicked(actionItem: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(actionItem)
    }

    override fun OnImageTextSnippetClicked13(snippetInteraction: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(snippetInteraction)
    }

    override fun getColorLiveData(): MutableLiveData<ColorData> = colorLiveData
    override fun getClickActionLiveData(): MutableLiveData<Pair<ActionItemData?, ActionCallback?>> {
        return actionWithBehaviorLiveData
    }

    override fun getViewLiveData(): MutableLiveData<View> {
        return anchorViewLiveData
    }

    override fun blockRefresh(isBlockRefresh: Boolean) {
        delegate.blockRefresh(isBlockRefresh)
    }

    override fun changeZInputType4BottomButtonState(isEnable: Boolean) {
        delegate.changeZInputType4BottomButtonState(isEnable)
    }

    override fun getSnippetsEvent(): SingleLiveEvent<List<RecyclerItemData>> {
        return itemsEvent
    }

    override fun getBooleanLiveData(): MutableLiveData<Boolean> {
        return booleanLiveData
    }

    override fun getToggleLiveData(): MutableLiveData<Boolean> {
        return toggleLiveData
    }

    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    override fun getHeaderDataLD(): LiveData<GenericFormBottomSheetData.Header> {
        return headerLiveData
    }

    override fun getRequiredClickActionForV2Type72(snippetInteraction: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(snippetInteraction)
    }

    override fun getResolveClickAction(): LiveData<ActionItemData?> {
        return actionItemLiveData
    }

    /**
     * Null items mean no update: the stored items, bottom button and shown list all stay as they
     * are. An empty list is different. It replaces the stored items but does not touch the list
     * LiveData.
     */
    override fun updateBottomSheetData(data: GenericFormBottomSheetData) {
        if (data.items == null) return
        bottomSheetData?.items = data.items
        // A missing bottom button in the new data keeps the current one instead of clearing it.
        bottomSheetData?.bottomButton = data.bottomButton ?: bottomSheetData?.bottomButton
        if (!data.items.isNullOrEmpty()) {
            // A null from `loadSnippetList` becomes an empty list, so `updateSnippetLayouts`
            // always receives a list.
            val snippets = loadSnippetList(data.items) ?: arrayListOf()
            updateSnippetLayouts(snippets)
            // An empty snippet result does not clear the screen. Observers keep the previous
            // snippets.
            if (snippets.isNotEmpty()) {
                items.value = snippets
            }
        }
    }

    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(accordionSnippetDataType3)
    }

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(accordionSnippetDataType5)
    }

    override fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(accordionSnippetDataType7)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(actionData: ActionItemData?) {
        delegate.handleClickAction(actionData)
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        truecallersearch: SnippetClickHandlerData?,
        callback: ActionCallback?,
        listener: ActionListener?,
        handler: SnippetInteractionHandler?,
        clickView: View?,
    ) {
        // Only the action, the click data, the callback and the view are forwarded. The delegate
        // always gets null for `listener` and `handler`.
        delegate.handleClickActionEvent(
            actionItemData,
            truecallersearch,
            callback,
            null,
            null,
            clickView
        )
    }

    override fun handleDropdownClick(actionItemData: ActionItemData?) {
        delegate.handleDropdownClick(actionItemData)
    }

    /**
     * Only checkboxes and `TextFieldType2Data` change the toggle. Any other `FormFieldData` is
     * ignored and the toggle keeps its last value.
     */
    override fun handleFormField(formField: FormFieldData) {
        when (formField) {
            is CheckBoxSnippetData -> {
                // Every checkbox event enables the toggle, whether the box ends up checked or not.
                toggleLiveData.value = true
                // A null `isChecked` becomes false, and true stays true.
                formField.isChecked = formField.isChecked == true
            }

            is TextFieldType2Data -> {
                // After this, `textData` is never null for later readers. Text inside it may still
                // be null, and the next line counts that as length 0.
                formField.textData = formField.textData ?: TextData2("")
                val length = formField.textData?.text?.length ?: 0
                // Missing limits never reject a value: the minimum defaults to 0 and the maximum
                // to `Int.MAX_VALUE`. Example: with minLength 3 and maxLength 10, "abcd" (4)
                // enables the toggle, while "ab" (2) or an 11-character text disables it.
                val minLength = formField.minLength ?: 0
                val maxLength = formField.maxLength ?: Int.MAX_VALUE
                // On the first validation an empty field disables the toggle without checking
                // limits. Without this, a field with no `minLength` would start out enabled while
                // still empty.
                if (isFirstValidation && length == 0) {
                    toggleLiveData.value = false
                } else {
                    // A null `isValid` counts as valid. Only an explicit false rejects the value,
                    // regardless of length.
                    toggleLiveData.value =
                        formField.isValid != false && length >= minLength && length <= maxLength
                }
                // There is one flag for the whole view model, not one per field. After the first
                // text field event, every later empty field goes through the length check. An
                // empty field with no `minLength` then enables the toggle.
                isFirstValidation = false
            }
        }
    }

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(actionData)
    }

    override fun handlePreSelectedRadioButtonSnippet7(item: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(item)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetInteraction: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(snippetInteraction)
    }

    override fun handleV2ImageTextSnippetType69Interaction(snippetInteraction: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(snippetInteraction)
    }

    override fun handleV2ImageTextSnippetType77Interaction(snippetInteraction: ZV2ImageTextSnippetDataType77?) {
        delegate.handleV2ImageTextSnippetType77Interaction(snippetInteraction)
    }

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionData)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        snippetInteraction: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(actionData, snippetInteraction)
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        id: String?,
        isChecked: Boolean
    ) {
        delegate.interactiveSnippetType1ButtonClick(snippetData, id, isChecked)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(played)
    }

    override fun interactiveSnippetType1UpdateButtonState(id: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(id)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(allowed: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(allowed)
    }

    override fun getStickySnippetLiveData(): MutableLiveData<BottomStickySnippetData> {
        return stickyDataLiveData
    }

    override fun logAndPrintException(e: Exception?) {
        delegate.logAndPrintException(e)
    }

    override fun onAccordion8BottomButtonClicked(buttonData: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(buttonData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(buttonData: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(buttonData)
    }

    override fun onAccordion8TitleButtonClicked(buttonData: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(buttonData)
    }

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(actionData)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionSnippetData: AccordionSnippetDataType1?) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionSnippetData)
    }

    override fun onActionItem1Clicked(item: ActionItemData?) {
        delegate.onActionItem1Clicked(item)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        delegate.onActionItem2Clicked(item)
    }

    override fun onActionItemClicked(item: ActionItemData?, isChecked: Boolean) {
        delegate.onActionItemClicked(item, isChecked)
    }

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionData)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(actionData)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        addRatingSnippetDataType1: ActionItemData?,
        rating: Int?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(addRatingSnippetDataType1, rating)
    }

    override fun onAddRattingSnippetType2RatingChanged(
        addRatingSnippetDataType1: ActionItemData?,
        rating: Int?
    ) {
        delegate.onAddRattingSnippetType2RatingChanged(addRatingSnippetDataType1, rating)
    }

    override fun onAnimationComplete(animText: String?) {
        delegate.onAnimationComplete(animText)
    }

    override fun onApplyPromoClicked(data: PromoCardData?) {
        delegate.onApplyPromoClicked(data)
    }

    override fun onAudioInstructionUpdated(
        isInitialMute: Boolean,
        instructionsData: InstructionsV4Data?,
        adjustedText: String?,
        adjustedAudioUrl: String?,
        callback: ActionCallback?
    ) {
        delegate.onAudioInstructionUpdated(
            isInitialMute,
            instructionsData,
            adjustedText,
            adjustedAudioUrl,
            callback
        )
    }

    override fun onAudioPillCancelled(actionData: ActionItemData?) {
        delegate.onAudioPillCancelled(actionData)
    }

    override fun onAudioPillClick(actionData: LocationAudioData?) {
        delegate.onAudioPillClick(actionData)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionData)
    }

    override fun onBillBoardType1Clicked(
        index: Int,
        billBoardData: ViewPagerV2Data?
    ) {
        delegate.onBillBoardType1Clicked(index, billBoardData)
    }

    override fun onBillBoardType1PageSelected(
        index: Int,
        billBoardData: ViewPagerV2Data?
    ) {
        delegate.onBillBoardType1PageSelected(index, billBoardData)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(data)
    }

    override fun onButtonClicked(
        actionData: ActionItemData?,
        data: TimerSnippetDataType2?
    ) {
        delegate.onButtonClicked(actionData, data)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(item)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        v: ZCarouselGalleryRvData?,
        trackingData: TrackingDataHolder?
    ) {
        delegate.onCarouselBottomRightTagClicked(data, v, trackingData)
    }

    override fun onCarouselCloseIconClicked(
        actionItem: ActionItemData?,
        t: ZCarouselGalleryRvData?
    ) {
        delegate.onCarouselCloseIconClicked(actionItem, t)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        data: RecyclerItemData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(data)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
