package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Interaction
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

import java.lang.ref.WeakReference

// Forwards listener callbacks to the delegate and posts selected values to the live data
// held by the view model.
class GenericFormBottomSheetViewModel(
    private val delegate: CommonsSnippetListener,
    val errorLiveData: MutableLiveData<ErrorType1Data>,
    val anchorViewLiveData: MutableLiveData<View>,
) : BaseCommonsKitViewModel(),
    GenericFormPresenter,
    CommonsSnippetListener {
    /**
     * Most callbacks below only hand their arguments on to delegate. A few never reach the
     * delegate at all: the text box focus change, the timer finish and the three player callbacks
     * at the end.
     */
    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(data)
    }

    /**
     * Posts root as the anchor view on every focus change, whether focus was gained or lost. The
     * delegate is not told about this event.
     */
    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
        // Setting value on MutableLiveData must happen on the main thread. Active observers
        // receive root right away, and a later focus change replaces it.
        anchorViewLiveData.value = root
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType9ButtonClicked(data)
    }

    /**
     * Only a timer whose payload is an ErrorType1Data has any effect. A null item, a null payload
     * or a payload of another type is dropped without notice, and the delegate is never called
     * here.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        val errorData = data?.data as? ErrorType1Data
        if (errorData != null) {
            // Setting value must happen on the main thread. Each matching timer replaces the
            // previous error, so observers see only the latest one as the current value.
            errorLiveData.value = errorData
        }
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData?) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onToggleInteracted(buttonData: ToggleButtonData?, sourceId: String) {
        delegate.onToggleInteracted(buttonData, sourceId)
    }
    override fun onTransactionTabSelected(data: TransactionCategoryData?, type: TabsEmptyStateData?) {
        delegate.onTransactionTabSelected(data, type)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, ignoreClick: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(data, ignoreClick)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, err: Boolean) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, true)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38) {
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(itemData: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType64Clicked(itemData: V2ImageTextSnippetType64Data) {
        delegate.onV2ImageTextSnippetType64Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        item: ActionItemData,
        itemData: ZV2ImageTextSnippetType65Data,
    ) {
        delegate.onV2ImageTextSnippetType65Clicked(item, itemData)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        item: ActionItemData,
        itemData: ZV2ImageTextSnippetType65Data,
    ) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(item, itemData)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        newPosition: Int,
        item: V2ImageTextSnippetType67Data,
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(newPosition, item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(item)
    }

    override fun onType29ButtonClicked(action: ActionItemData?) {
        delegate.onType29ButtonClicked(action)
    }

    override fun onType39ItemClicked(itemData: ImageTextType39Data?) {
        delegate.onType39ItemClicked(itemData)
    }

    override fun onType39RightButtonClicked(
        itemData: ImageTextType39Data?,
        button: ActionData?,
    ) {
        delegate.onType39RightButtonClicked(itemData, button)
    }

    /**
     * Passes the WeakReference itself rather than the view it holds, so this forward does not keep
     * the view strongly reachable. The referent may already be cleared by the time the delegate
     * reads it, and view itself may be null.
     */
    override fun onType39ViewImpression(view: WeakReference<View>?, data: ImageTextType39Data?) {
        delegate.onType39ViewImpression(view, data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(data)
    }

    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        interaction: TimelineType3Interaction?,
    ) {
        delegate.onTimelineType3CheckBoxClicked(data, interaction)
    }

    override fun onTimelineType3Clicked(interaction: TimelineType3Interaction?) {
        delegate.onTimelineType3Clicked(interaction)
    }

    override fun onTimelineType3HeaderLongClicked(interaction: TimelineType3Interaction?) {
        delegate.onTimelineType3HeaderLongClicked(interaction)
    }

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        interaction: TimelineType3Interaction?,
    ) {
        delegate.onTimelineType3InstructionEdit(data, interaction)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        interaction: TimelineType3Interaction?,
    ) {
        delegate.onTimelineType3RightIconClicked(data, interaction)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(
        type: String?,
        view: View,
        data: IconData?,
    ) {
        delegate.onTicketSnippetType5RightIconClicked(type, view, data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData) {
        delegate.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        checkboxData: ActionItemData?,
    ) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, checkboxData)
    }

    override fun onTipsSnippetType1Click(
        item: ZTipPillViewData,
        action: String?,
    ) {
        delegate.onTipsSnippetType1Click(item, action)
    }

    override fun onTipsSnippetType1ResetClick(removeCTA: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(removeCTA)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2TipClicked(
        item: ZTipPillViewData,
        action: String?,
    ) {
        delegate.onTipsSnippetType2TipClicked(item, action)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(item: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(item)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        checkboxData: ActionItemData?,
        data: TipsSnippetDataType3?,
    ) {
        delegate.onTipsSnippetType3CheckBoxClick(isChecked, checkboxData, data)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(
        item: ZTipPillViewData,
        isChecked: Boolean,
    ) {
        delegate.onTipsSnippetType3CustomCardTipClicked(item, isChecked)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(item: ZTipPillViewData) {
        delegate.onTipsSnippetType3CustomCardAmountEntered(item)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData) {
        delegate.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(
        item: ZTipPillViewData,
        isChecked: Boolean,
    ) {
        delegate.onTipsSnippetType3TipClicked(item, isChecked)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        show: Boolean,
        view: View,
        data: TipsSnippetDataType3?,
    ) {
        delegate.onTipsSnippetType3ToggleKeyboard(show, view, data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        delegate.onTooltipSnippetType2Clicked(data)
    }

    override fun onTopRightButtonClicked(button: ButtonData?) {
        delegate.onTopRightButtonClicked(button)
    }

    override fun onTopRightCircularIconClicked(
        type: String?,
        view: View?,
        data: IconData?,
    ) {
        delegate.onTopRightCircularIconClicked(type, view, data)
    }

    override fun onTopRightIconClicked(
        type: String?,
        data: ActionItemData?,
    ) {
        delegate.onTopRightIconClicked(type, data)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(item)
    }

    override fun onType36ItemClicked(
        action: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        toSelect: Boolean,
    ) {
        delegate.onType36ItemClicked(action, item, false)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(item)
    }

    override fun onType14ItemClicked(item: Any?) {
        delegate.onType14ItemClicked(item)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(itemData: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(action: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(action)
    }

    override fun onV2ImageTextSnippetType60Clicked(itemData: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        itemData: ButtonData?,
        buttonData: ActionData?,
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(itemData, buttonData)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69) {
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onTextSnippetType9RatingChanged(
        data: TextSnippetType9Data?,
        rating: Int,
    ) {
        delegate.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * These player callbacks skip the delegate and run the inherited default body. An unqualified
     * super call compiles only when exactly one supertype supplies an implementation. If another
     * supertype with the same method is added, these calls must name the type, as super<Type>.
     */
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) = super.onTimelineChanged(timeline, reason)

    /**
     * This also resolves to the single inherited implementation, not to delegate.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) =
        super.onTrackSelectionParametersChanged(parameters)

    /**
     * This also resolves to the single inherited implementation. Track changes are not passed on
     * to delegate.
     */
    override fun onTracksChanged(tracks: Tracks) = super.onTracksChanged(tracks)
}
