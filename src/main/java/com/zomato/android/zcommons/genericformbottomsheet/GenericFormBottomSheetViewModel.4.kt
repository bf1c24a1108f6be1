package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.integrity.u
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3ViewData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonType5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.CrystalSectionVisibility
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0

/**
 * Stands between the bottom sheet's snippets and the outer delegate. Most callbacks go straight to
 * the delegate. Tab clicks, section visibility, OTP resend and type-6 radio changes are handled
 * here, and the empty overrides drop their event.
 */
class GenericFormBottomSheetViewModel(
    val delegate: CommonsSnippetListener,
    val tabSnippetCallback: TabSnippetInteraction?,
) : BaseCommonsKitViewModel(), GenericFormPresenter, CommonsSnippetListener {

    /**
     * Only read in this class, by the unselect handler. It must name the tab and item currently
     * picked for that handler to clear anything.
     */
    var selectedTabInfo: TabSelectedInfo? = null
    /**
     * Full, unfiltered source for tab filtering. When it is null, a visibility tab click publishes
     * an empty list.
     */
    var bottomSheetData: GenericFormBottomSheetData? = null
    /**
     * Written on every tab click, including ones without a visibility action. It can hold null
     * when the caller passes no position.
     */
    var lastSelectedPosition: Int? = null
    val items = MutableLiveData<List<RecyclerItemData>>()
    /**
     * Filtered views from section visibility changes go here, so items keeps the full list to
     * filter from next time.
     */
    val itemsEvent = SingleLiveEvent<List<RecyclerItemData>>()
    val selectedLiveData = MutableLiveData<Boolean>()
    val radioItemLiveData = MutableLiveData<RadioButtonType6Data>()
    /**
     * Carries an action together with its optional behavior, for the OTP resend path.
     */
    val actionWithBehaviorLiveData = MutableLiveData<Pair<ActionItemData, ActionBehaviorData?>>()

    override fun onRatingInfoClicked(itemData: ActionItemData?) {
        delegate.onRatingInfoClicked(itemData)
    }

    override fun onCallReviewToasterClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
        delegate.onCallReviewToasterClicked(data, behavior)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(item)
    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(item)
    }

    override fun onRightTextTapped(data: ActionItemData?) {
        delegate.onRightTextTapped(data)
    }

    override fun onRestaurantClick(
        cardItem: CardItem?,
        click: ActionItemData?,
        longPress: ActionItemData?,
    ) {
        delegate.onRestaurantClick(cardItem, click, longPress)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TooltipButtonClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(snippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(snippetData)
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(type)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    override fun handlesRequiredObservers(baseCommonsKitActivity: AppCompatActivity) {
    }

    override fun onTagLayoutType3NitroClicked(
        data: TagLayoutItemDataType3?,
        actionId: Int,
    ) {
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onEditTextChangeListener(isForMobile: Boolean) {
    }

    override fun onEditTextVerifyListener(isForMobile: Boolean) {
    }

    override fun onSuffixButtonClicked(item: TextData2?) {
        delegate.onSuffixButtonClicked(item)
    }

    override fun onResendOtpButtonClicked(
        data: ActionItemData?,
        behavior: ActionBehaviorData?,
    ) {
        // A resend with no action data is dropped rather than sent onward. This callback does not
        // reach the delegate.
        data?.let { actionWithBehaviorLiveData.j(Pair(it, behavior)) }
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        delegate.onSubtitleIconClicked(data)
    }

    override fun onTipsSnippetVRSuggestionClicked(type: TipsSnippetDataType1?) {
        delegate.onTipsSnippetVRSuggestionClicked(type)
    }

    override fun onStaggeredRvSnippetType1itemClicked(itemData: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(itemData)
    }

    override fun onTextSnippetType16Clicked(itemData: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(itemData)
    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?,
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItemData, snippetData)
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(data)
    }

    override fun onTextFieldFocusChange(itemHasFocus: Boolean) {
        delegate.onTextFieldFocusChange(itemHasFocus)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(type)
    }

    override fun onRadioButtonSnippet5ButtonClicked(item: RadioButtonType5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(item)
    }

    override fun onRadioButtonSnippet5SelectedChanged(item: RadioButtonType5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(item)
    }

    override fun onRightActionClicked(rightActionData: SectionHeaderVR.RightActionData?) {
        delegate.onRightActionClicked(rightActionData)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(data)
    }

    override fun onEditTextVerifyListener(data: String?) {
    }

    override fun onCancelButtonClicked(data: ProgressSnippetDataType3) {
        delegate.onCancelButtonClicked(data)
    }

    override fun onTabSnippetItemClicked(
        tabSnippet: TabSnippetData?,
        tabItem: TabItem?,
        position: Int?
    ) {

        // A tab with no click action or no action data changes nothing but lastSelectedPosition.
        if (tabItem?.clickAction?.actionData != null) {
            if (tabItem.clickAction?.actionData is UpdateSectionVisibilityAction) {

                // Show only the sections that the tab's action lists
                val sections =
                    (tabItem.clickAction?.actionData as? UpdateSectionVisibilityAction)?.sections
                // Kept in the order of bottomSheetData.items, not in the order of the action's
                // sections. An item without layoutData never matches.
                val tabs = ArrayList<SnippetResponseData>()
                bottomSheetData?.let { bottomSheetDataInner ->
                    bottomSheetDataInner.items?.forEach { item ->
                        val data = sections?.firstOrNull() { sectionVisibility ->
                            sectionVisibility.sectionId == item.layoutData?.id
                        }
                        // A section counts as soon as its id appears in the action's list; its
                        // isVisible flag is not read here. If sections is null, no item matches
                        // and the list comes out empty.
                        if (data != null) {
                            tabs.add(item)
                        }
                    }
                }
                // Null means nothing could be built, such as when no section matched. It is
                // swapped for an empty list so observers always get a list and the old tab's
                // snippets are cleared.
                var list: List<RecyclerItemData>? = loadSnippetList(tabs)
                if (list == null) {
                    list = arrayListOf()
                }
                // Layouts are updated before the list is published, so observers never see the
                // unadjusted items.
                updateSnippetLayouts(list)
                items.m(list)

                // Tracking runs only when this value is non-null. When it is null, the tracking
                // step is skipped and the tab callback below still runs.
                u.g?.let { provider ->
                    provider.track()
                    tabItem.trackingDataList?.let {
                        // GlobalScope is not tied to this view model, so the tap event can still
                        // be sent after the sheet is cleared.
                        GlobalScope.launch(u0.a) {
                            AtomicTrackingEvent(
                                trackingDataList = it,
                                trackingLabel = "tap"
                            )
                        }
                    }
                }

                // Called after the new list is published, so the callback sees the filtered items.
                // Only visibility tabs reach it; other actions go to the delegate alone.
                tabSnippetCallback?.onTabSnippetItemClicked(tabSnippet, tabItem, position)

            } else {
                // Non-visibility actions are left to the delegate and do not change the list.
                tabItem.clickAction?.let { clickAction ->
                    delegate.handleClickAction(clickAction)
                }
            }
        }
        // Set after the click is handled, on every path.
        lastSelectedPosition = position
    }

    override fun onTabSnippetItemUnSelected(
        tabSnippet: TabSnippetData?,
        tabItem: TabItem?
    ) {
        // Only tabs that filter sections can hold a radio selection that needs clearing.
        if (tabItem?.clickAction?.actionData is UpdateSectionVisibilityAction) {
            // Only the tab recorded in selectedTabInfo is cleared, so unselecting any other tab
            // leaves its choices alone.
            if (tabItem.id != selectedTabInfo?.tabId) {
                return
            }
            // Clear the radio button that was selected under this tab
            val sections =
                (tabItem.clickAction?.actionData as? UpdateSectionVisibilityAction)?.sections
            bottomSheetData?.let { bottomSheetDataInner ->
                bottomSheetDataInner.items?.forEach { item ->
                    val data = sections?.firstOrNull() { sectionVisibility ->
                        sectionVisibility.sectionId == item.layoutData?.id
                    }

                    // Only RadioButton7Data entries inside list-type snippets are checked. Other
                    // snippet shapes in the same section are skipped.
                    data?.let {
                        (item?.snippetData as? SnippetItemListResponse)
                            ?.items?.forEach { snippetData ->
                                (snippetData as? RadioButton7Data)?.let { snippetDataInner ->
                                    if (snippetDataInner.id == selectedTabInfo?.itemId) {
                                        // This changes the data object in place and publishes
                                        // nothing. The change shows up only when the list is bound
                                        // again.
                                        snippetDataInner.isSelected = false
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    override fun onEditTextBackListener(isForMobile: Boolean) {
    }

    override fun onEditTextChangeListener(phone: String, isForMobile: Boolean) {
    }

    override fun verifyCollapsed() {
    }

    override fun onVisibilityChanged(
        visibility: CrystalSectionVisibility?,
        sectionVisibilityChanges: MutableList<CrystalSectionVisibility>?
    ) {

        // Only the change list is used. The single visibility argument is ignored.
        sectionVisibilityChanges?.let { sectionVisibilityList ->
            val removedSections = sectionVisibilityList.filter { it2 -> !it2.isVisible }
            // Only hidden sections are removed; a visible entry never brings an item back. Because
            // items itself is never changed, each call filters from the full list. For example,
            // with items in sections A, B, C and changes marking B hidden, the event carries the A
            // and C items. A later change hiding only C yields A and B.
            itemsEvent.value = ArrayList(items.value?.filter { snippet ->
                !removedSections.any { visibility -> visibility.sectionId == snippet.layoutData?.id }
            })
        }

    }

    override fun onConfirmOrderButtonClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
        delegate.onConfirmOrderButtonClicked(data, behavior)
    }

    override fun onTextClicked(
        textView: View?,
        type: ZTextViewSnippetData?,
    ) {
        delegate.onTextClicked(textView, type)
    }

    override fun onTextChanged(text: String?) {
        delegate.onTextChanged(text)
    }

    override fun onAlertDialogButtonClicked(data: ActionItemData) {
    }

    override fun onToggleClicked(snippet: SnippetToggleButtonType1) {
    }

    override fun onPostBottomSheetNavigation() {
    }

    override fun categoryClicked(
        data: CategoryHeaderData,
        position: Int,
    ) {
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType12?) {
        delegate.onSnippetClicked(type)
    }

    override fun onItemTapped(
        data: ActionItemData,
        type: CentralizedToasterLoaderSnippetData?,
    ) {
        delegate.onItemTapped(data, type)
    }

    override fun onChooseAnotherOrderButtonClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
        delegate.onChooseAnotherOrderButtonClicked(data, behavior)
    }

    override fun onDialogButtonClicked(data: ActionItemData) {
    }

    override fun onWhyAdClicked() {
    }

    override fun onContinueGoldTapped() {
    }

    override fun onToggleTapped(data: ToggleButtonData, onOffAction: (Boolean) -> Unit) {

    }

    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        delegate.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(data: ActionItemData?) {
        delegate.onSingleTagItemClicked(data)
    }

    override fun onRatingSelected(
        rating: Int,
        blurb: String?,
        itemData: ActionItemData?,
    ) {
        delegate.onRatingSelected(rating, blurb, itemData)
    }

    override fun onLoaderTapped(data: LoaderSnippetType1InteractionData?) {

    }

    override fun onRadioButtonSnippet6SelectedChanged(item: RadioButtonType6Data?) {
        // Set to true on every change, even when item is null. It is set before the item is
        // published.
        selectedLiveData.j(true)
        radioItemLiveData.j(item)
    }

    override fun onRadioButtonSnippet3ButtonClicked(item: RadioButton3ViewData?) {
        delegate.onRadioButtonSnippet3ButtonClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3ViewData?) {
        delegate.onRadioButtonSnippet3SelectedChanged(item)
    }

    override fun onRadioButtonSnippet7SelectedChanged(item: RadioButtonType7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(item)
    }

    override fun loadMore(data: LoadMoreSnippetDataType1) {

    }

    override fun applyCoupon(code: String?) {

    }

    override fun onPostTipperExpanded(tipsSnippetDataType5: TipsSnippetDataType5?) {
        delegate.onPostTipperExpanded(tipsSnippetDataType5)
    }

    override fun onTextParentClicked(
        textView: View?,
        type: ZTextViewSnippetData?,
    ) {
        delegate.onTextParentClicked(textView, type)
    }

    override fun onPictureClick(
        imageData: TrackingData?,
        count: Int,
        data: ActionItemData,
        openHorizontally: Boolean,
    ) {
    }

    override fun onDinerList(imageSlugState: ImageSlugState?, snippet: DinerListSnippetData?) {

    }

    override fun onPictureClick(imageData: TrackingData?, data: ActionItemData) {

    }

    override fun onPictureClick(
        imageData: TrackingData?,
        count: Int,
        data: ActionItemData,
    ) {
    }

    override fun addToCart(
        snippetData: TrackingData?,
        itemData: CartItemActionData?,
        quantity: Int,
    ) {

    }

    override fun openRestaurantPage1(data: CartRestaurant) {

    }

    override fun onUndoClicked(model: SimpleUndoSnackbarButtonConfig?) {

    }

    override fun handleCartErrorWrapper(cartError: ErrorDialogData?) {

    }

    override fun openItemFullScreen(type: CartItemSubmittedSnippetDataType1?) {

    }

    override fun onPictureClick(snippetData: ResSnippetType1?, position: Int) {

    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        delegate.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    override fun onGroupOrderButtonClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    override fun onRightButtonClicked(
        buttonData: ButtonData?,
    ) {
        delegate.onRightButtonClicked(buttonData)
    }

    override fun shouldEnableToolbarScrollListener() {

    }

    override fun getCaptchaToken() {

    }

    override fun onSnippetType37Clicked(
        clickAction1: ActionItemData?,
        data: ImageTextSnippetDataType37,
    ) {
        delegate.onSnippetType37Clicked(clickAction1, data)
    }

    override fun onSnippetType48Clicked(
        clickAction1: ActionItemData?,
        snippetData: ImageTextSnippetDataType48?,
    ) {
        delegate.onSnippetType48Clicked(clickAction1, snippetData)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37RightButtonClicked(
        item: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?,
    ) {
        delegate.onSnippetType37RightButtonClicked(item, snippetData)
    }

    override fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(snippetData)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    override fun showDiningHomePage() {

    }

    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        onChecked: Function1<Boolean, Unit>?,
    ) {
        delegate.onSnippetType37ToggleButtonClicked(data, onChecked)
    }

    override fun onCustomisationTap(cartData: TextData2?, cartItemData: CartItemData?) {

    }

    // region base toolbars callbacks
    override fun onToolbarTextLayoutClicked() {

    }

    override fun onToolbarBackPressed(backDisabled: Boolean) {

    }

    override fun onToolbarTextLeftIconTapped(item: TextData2?) {

    }

    override fun onToolbarError(error: LocationSearchErrorData?) {

    }

    override fun onTopToolbarVisibleChanged() {

    }

    override fun onToolbarError(error: SearchPageErrorData?) {

    }

    override fun onToolbarError(error: StaticUrlVideoErrorData?) {

    }

    override fun onToolbarTextRightTextTapped(item: TextData2?, location: Location?) {

    }

    override fun onToolbarTextRightIconTapped(item: TextData2?, location: Location?) {

    }

    override fun onAutoplay() {

    }

    override fun onTextSnippetType2Clicked(item: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(item)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        itemData: ActionItemData?,
        actionType: ActionBehaviorData?,
    ) {
        delegate.onTextSnippetType3RightIconClick(itemData, actionType)
    }

    override fun disableTabLayoutScroll(isDisabled: Boolean) {

    }

    override fun onProgressBarChanged(progress: Int) {

    }

    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }

    override fun onTimerEnd(item: RatingLeftTimerData?) {

    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(data)
    }

    override fun onToolbarLeftIconRightActionClicked(actionData: ActionItemData?) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onShareButtonTapped(data: ShareSnippetDataType1?) {
        delegate.onShareButtonTapped(data)
    }
}
