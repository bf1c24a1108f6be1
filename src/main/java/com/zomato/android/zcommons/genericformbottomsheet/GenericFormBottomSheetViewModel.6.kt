package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextV2Type70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74

// Forwards snippet click and interaction callbacks to the delegate.
class GenericFormBottomSheetViewModel(val delegate: CommonsSnippetListener) :
    BaseCommonsKitViewModel(),
    GenericFormPresenter,
    CommonsSnippetListener {

    /**
     * Every override in this class hands its arguments to the delegate unchanged and in the same
     * order. No filtering, buffering or state is kept here. The call is synchronous, so the
     * delegate's handler runs on the caller's thread before this method returns.
     */
    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextV2Type70Data) {
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    /**
     * An increment failure is its own callback. It is forwarded as is, and is never turned into a
     * decrement or a retry here.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    /**
     * Stepper decrement and increment are separate calls. This class holds no count, so any
     * quantity bookkeeping has to live in the delegate.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * This call carries no snippet data, so it gives the delegate nothing to tell which snippet's
     * timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        timerText: String?,
        millis: Long,
        timerSuffix: String?
    ) {
        // This runs on every timer tick, and each tick is forwarded with no throttling. Whatever
        // the delegate does here costs that much per tick. Both text values may be null and are
        // passed through without a check.
        delegate.onV2ImageTextSnippetType79TimerTick(timerText, millis, timerSuffix)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82) {
        delegate.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82) {
        delegate.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10) {
        delegate.onV2ImageTextType10RightAction2Click(type)
    }

    /**
     * The nullable action is forwarded without a null check. The delegate must handle a null
     * action.
     */
    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83) {
        delegate.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(type)
    }

    /**
     * Both the button data and the id may be null, and either one reaches the delegate unchecked.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        delegate.onV2Type13RightButtonClicked(data, id)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(type)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        delegate.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(type)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72) {
        delegate.onV2Type72BottomButtonClicked(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(data)
    }

    /**
     * This reports that a subtitle was expanded, not a tap on the snippet. It is forwarded the
     * same way as the click callbacks.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        delegate.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16) {
        delegate.onV3ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * The checked state here comes straight from the caller.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21, isChecked: Boolean) {
        delegate.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV3ImageTextSnippetType30Clicked(type: V3ImageTextSnippetDataType30, isChecked: Boolean) {
        delegate.onV3ImageTextSnippetType30Clicked(type, true)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        type: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        delegate.onV3ImageTextSnippetType30StepperClicked(type, true)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData) {
        delegate.onV3ImageTextSnippetType31Clicked(data)
    }

    /**
     * The action comes first and the snippet data second, matching the delegate's parameter order.
     */
    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData,
        type: ZV3ImageTextSnippetDataType32
    ) {
        delegate.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The item data and its id are forwarded as a pair. A null in either one is not caught here.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?
    ) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(data, id)
    }

    /**
     * The checked flag comes before the data in this signature. The delegate receives the same
     * order.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    /**
     * The switch item and id may both be null and are forwarded as given.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(type: SwitchItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(type, id)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49, isChecked: Boolean) {
        delegate.onV3ImageTextSnippetType49Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49) {
        delegate.onV3ImageTextSnippetType49Decremented(type)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * The first argument is the nullable action and the second is the non-null snippet data. They
     * are passed on in that order.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, data1: V3ImageTextSnippetType6Data) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(data, data1)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(type)
    }

    /**
     * This is a view event, not a click. It goes through the same delegate with no deduplication,
     * so repeated views reach the delegate each time.
     */
    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(type)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(type)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        delegate.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(data)
    }

    /**
     * Unlike the type 50 button callback, this one passes the snippet data rather than an action
     * item.
     */
    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        delegate.onV3Type51Clicked(data)
    }

    /**
     * The snippet data may be null and is forwarded without a check.
     */
    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(type)
    }
}
