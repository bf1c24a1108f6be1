package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.PayloadContainer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonStyleData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextV2Type32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timeline.toHashMap
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Acts as the snippet listener for the sheet's rows and forwards almost every callback unchanged
 * to delegate. Form-field type 2 and 3 interactions, textbox focus and checkbox instruction pills
 * are handled here instead, and only update LiveData.
 */
class GenericFormBottomSheetViewModel(
    val delegate: CommonsSnippetListener,
) : BaseCommonsKitViewModel(), GenericFormPresenter, CommonsSnippetListener {

    val items: MutableLiveData<List<RecyclerItemData>> = MutableLiveData()
    val headerLiveData: MutableLiveData<GenericFormBottomSheetData.Header> = MutableLiveData()
    /**
     * Holds the result of the most recent form or pill interaction, not a combined state. A later
     * valid interaction on one form overwrites an earlier invalid result from another.
     */
    val bottomButtonLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only written when an action is present, except in the instruction pill handler, which can
     * also post null.
     */
    val actionItemLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    /**
     * Receives the root view of the textbox row whose focus changed.
     */
    val anchorViewLiveData: MutableLiveData<View> = MutableLiveData()

    /**
     * Pass-through methods from here on add no behaviour, so the delegate sees each snippet event
     * exactly as the adapter reported it.
     */
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
        delegate.onFormFieldType2FocusClear(isFocused)
    }

    override fun onGiftCardsTransactionClicked(p0: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(p0)

    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    override fun onCheckBox3Tapped(isSelected: Boolean, checkBox: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(isSelected, checkBox)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, item: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(rating, item)
    }

    override fun onCrystalSnippetType9Clicked(item: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(item)
    }

    override fun onCrystalSnippetType9ButtonClicked(item: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(item)
    }

    override fun onClickActionTriggered(task: ActionItemData?) {
        delegate.onClickActionTriggered(task)
    }

    override fun onCrystalSnippet1Clicked(item: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(item)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionData)
    }

    override fun onCarouselType9ItemRatingClicked(rating: Int, item: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(rating, item)
    }

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(actionData)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        delegate.onCrystalSnippet1RatingStarBarClicked(actionData, crystalSnippetDataType1, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        delegate.onCrystalSnippet1RatingViewClicked(actionData, crystalSnippetDataType1, rating)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionData)
    }

    override fun onCustomCardTipAmountFocusChanged(anyFocused: Boolean, amountTextData: ZTipPillViewData?, tipsSnippetDataType3: TipsSnippetDataType3?) {
        delegate.onCustomCardTipAmountFocusChanged(anyFocused, amountTextData, tipsSnippetDataType3)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        delegate.onHeaderType4Clicked(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(data)
    }

    override fun onImageTextType16Click(p0: ImageTextSnippetDataType16?) {
        delegate.onImageTextType16Click(p0)
    }

    override fun onImageTextType17Click(p0: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(p0)
    }

    override fun onImageTextSnippetDataType32Clicked(p0: ImageTextV2Type32Data?) {
        delegate.onImageTextSnippetDataType32Clicked(p0)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        delegate.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(p0: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(p0)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(p0: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33CrossButtonClicked(p0)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        delegate.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(p0: ImageTextV2Type32Data?) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(p0)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(p0: ImageTextV2Type32Data?) {
        delegate.onImageTextSnippetDataType32Image2Clicked(p0)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }

    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, position: Int?) {
        delegate.onFeedbackButtonClicked(actionItemData, position)
    }

    override fun onHorizontalRailImpression(container: PillContainerData, rail: View?) {
        delegate.onHorizontalRailImpression(container, rail)
    }

    /**
     * Handles all clicks and interactions for [FormFieldDataType3].
     *
     * @param formFieldDataType3   [FormFieldDataType3] instance for given interaction.
     */
    override fun onFormFieldType3SnippetInteracted(formFieldDataType3: FormFieldDataType3?) {
        // Every text field must be non-empty, match its regex and stay within its max length
        var isValid = true
        // A null form or null item list leaves isValid true, so an empty form reports valid.
        formFieldDataType3
            ?.items
            ?.forEach {
                // Items whose fieldData is not a TextFieldData are skipped and can never make the
                // form invalid.
                val data = it.fieldData as? TextFieldData ?: return@forEach
                val input = data.value?.text
                // Regex.matches needs the whole input to match, not a substring. With pattern
                // [0-9]+, "12" passes and "12a" fails. A non-empty validationRegex must be a valid
                // pattern, or the Regex constructor throws. A max length of 3 accepts "abc" and
                // rejects "abcd".
                val isInputValid = !input.isNullOrEmpty() &&
                        (data.validationRegex.isNullOrEmpty() || Regex(data.validationRegex!!).matches(input)) &&
                        (data.maxTextLength == null || input.length <= data.maxTextLength!!)
                // The loop does not stop at the first failure, but one failing field is enough to
                // keep the result false.
                if (!isInputValid) {
                    isValid = false
                }
            }
        // LiveData.setValue must run on the main thread, so this callback is expected there. The
        // same applies to every other .value write in this class.
        bottomButtonLiveData.value = isValid
    }

    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        data: ActionItemData?,
        items: List<ActionItemData>?,
    ) {
        // A null action leaves the previously posted action in place rather than clearing it.
        data?.let { actionItemLiveData.value = it }
        // Only an explicit isValid of false reports invalid. A null form or a null isValid both
        // count as valid.
        bottomButtonLiveData.value =
            formFieldDataType2 == null || formFieldDataType2.isValid != false
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(isFocused)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        isFocused: Boolean,
    ) {
        // The same root is posted whether focus is gained or lost, and the delegate is not
        // notified.
        anchorViewLiveData.value = root
    }

    override fun onFavInteracted(item: Any?, adapterPosition: Int) {
        delegate.onFavInteracted(item, adapterPosition)
    }

    override fun onCheckboxStateChanged(item: ActionItemData?) {
        delegate.onCheckboxStateChanged(item)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }

    override fun onDropdownItemClicked(typedItem: FormFieldDataType2?, item: ActionItemData?) {
        delegate.onDropdownItemClicked(typedItem, item)
    }

    override fun onCounterSnippetType1ButtonClicked(item: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(item)
    }

    override fun onCopyTapped(copySnippetType1Data: ShareSnippetType1Data?) {
        delegate.onCopyTapped(copySnippetType1Data)
    }

    override fun onErrorButtonClicked(item: ButtonData?) {
        delegate.onErrorButtonClicked(item)
    }

    override fun onErrorStateChanged(isError: Boolean) {
        delegate.onErrorStateChanged(isError)
    }

    override fun onFocusChange(isFocused: Boolean) {
        delegate.onFocusChange(isFocused)
    }

    override fun onCollapsibleItemClicked(item: ZButtonStyleData?) {
        delegate.onCollapsibleItemClicked(item)
    }

    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(item)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        delegate.onFooterType3Clicked(data)
    }

    override fun onFullScreenClicked(
        videoData: VideoSnippetData?,
        playbackInfo: PlaybackInfo?,
    ) {
        delegate.onFullScreenClicked(videoData, playbackInfo)
    }

    override fun onHorizontalRVItemInteraction(eventType: String?, data: PillContainerData?) {
        delegate.onHorizontalRVItemInteraction(eventType, data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionV4Data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        newText: String?,
        actionCallback: ActionCallback?,
    ) {
        // Marked valid as soon as any pill is tapped, before the payload is touched, even when the
        // checkbox carries no action.
        bottomButtonLiveData.value = true
        val actionItemData = checkBoxData?.checkBoxData?.actionItemData
        // Only PayloadContainer actions get the instruction text merged in. Any other action is
        // posted unchanged.
        if (actionItemData?.actionData is PayloadContainer) {
            // The current payload is turned into a map so the pill text can be layered on top of
            // it.
            val sharedPreferenceMap =
                (actionItemData.actionData as? PayloadContainer)?.getPayload().toHashMap()
            val instructionMap = newText.toHashMap()
            (actionItemData.actionData as? PayloadContainer)?.let {
                // putAll lets entries from the pill text replace payload entries with the same
                // key. A payload map {a=1, b=2} merged with {b=3} becomes {a=1, b=3}.
                sharedPreferenceMap.putAll(instructionMap)
                // If there is no provider or Gson, or toJson throws, serializedJson is null and
                // setPayload still receives it.
                val serializedJson = kotlin.runCatching {
                    AtomicUiKit.provider?.getGson()?.toJson(sharedPreferenceMap)
                }.getOrNull()
                it.setPayload(serializedJson)
            }
        }
        // Posted after the payload is rewritten, so observers read the merged payload. A checkbox
        // without an action posts null.
        actionItemLiveData.value = actionItemData
    }

    override fun onFormSnippetEditTextHasFocus(formType1Data: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(formType1Data)
    }

    override fun onFormActionButtonClicked(
        formType1Data: ZFormSnippetDataType1?,
        editable: CharSequence?,
        chars: View?,
    ) {
        delegate.onFormActionButtonClicked(formType1Data, editable, chars)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionData)
    }

}
