package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.x0
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetType22ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetType37ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2ClickData
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

// Most handlers pass their arguments on to the delegate; the radio button
// handler updates the view model's own live data, and the video size and
// volume handlers call the default implementations.
class GenericFormBottomSheetViewModel :
    BaseCommonsKitViewModel(), GenericFormPresenter,
    CommonsSnippetListener {

    // delegate to which snippet callbacks are forwarded
    lateinit var delegate: CommonsSnippetListener

    /**
     * This lateinit property must be assigned before the first radio button event. Otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var radioButtonLiveData: MutableLiveData<Pair<RadioButtonData2, Int>>

    /**
     * This property is read first in onZRadioButtonChecked. If it is unset, the handler fails
     * here, before radioButtonLiveData is touched.
     */
    lateinit var overlayLiveData: MutableLiveData<Boolean?>

    /**
     * This event is not forwarded. The radio button event goes to this view model's own live data,
     * so a delegate's override of this callback never sees it.
     */
    override fun onZRadioButtonChecked(radioButtonData: RadioButtonData2, position: Int) {
        // The overlay gets the checked flag before the radio button and its position are handed
        // on. Both values come from the same radioButtonData.
        overlayLiveData.m(radioButtonData.isChecked)
        // The position is passed as given, with no range check here.
        radioButtonLiveData.j(Pair(radioButtonData, position))
    }

    override fun onVideoSizeChanged(videoSize: VideoSize?) {
        // The receiver passed is this view model, not delegate, so video size changes never reach
        // the delegate. A null videoSize is passed on unchanged.
        x0.J(this, videoSize)
    }

    /**
     * As with size changes, volume events stop here and are not forwarded to delegate.
     */
    override fun onVolumeChanged(volume: Float) {
        x0.K(this, volume)
    }

    /**
     * Every forwarding method reads delegate, which is a lateinit property. A snippet event that
     * arrives before it is assigned throws UninitializedPropertyAccessException rather than being
     * dropped.
     */
    override fun onVideoSnippetType4Clicked(clickedItem: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(clickedItem, id)
    }

    override fun onVideoSnippetType4Impression(impressionItem: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Impression(impressionItem, id)
    }

    override fun onZInputType5TextChanged(text: String?, clickAction: ActionItemData?, data: InputTextSnippetType5Data?) {
        delegate.onZInputType5TextChanged(text, clickAction, data)
    }

    /**
     * A null hasFocus is forwarded as null and is not turned into false.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        delegate.onZInputType5FocusChanged(hasFocus)
    }

    override fun onZCheckBoxType5Clicked(clickAction: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(clickAction)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, videoShowcaseData: ZVideoShowcaseSnippetData?) {
        delegate.onVideoShowcaseButtonClicked(data, videoShowcaseData)
    }

    override fun onZTickerSnippetType2Click(actionItemData: TickerSnippetType2ClickData?) {
        delegate.onZTickerSnippetType2Click(actionItemData)
    }

    /**
     * framePosition is passed through unchanged, with no unit conversion here.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, framePosition: Long) {
        delegate.onVideoCarouselPositionChange(videoId, isPlaying, framePosition)
    }

    /**
     * This takes the same arguments as onVideoCarouselPositionChange, but the two stay separate
     * calls on the delegate.
     */
    override fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, framePosition: Long) {
        delegate.onVideoCarouselPositionUpdate(videoId, isPlaying, framePosition)
    }

    override fun onV3Type51StepperIncrementClicked(itemSnippetDataType51: ZV3ImageTextSnippetDataType51?, isIncrement: Boolean) {
        delegate.onV3Type51StepperIncrementClicked(itemSnippetDataType51, true)
    }

    override fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(type)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, buttonData: ButtonData?) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(clickAction, buttonData)
    }

    /**
     * viewToAnimate is non-null here, unlike in the type 20 and type 74 handlers. The same View
     * instance goes to the delegate.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        viewToAnimate: View,
        zV2ImageTextSnippetDataType40: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(viewToAnimate, zV2ImageTextSnippetDataType40)
    }

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(actionData)
    }

    override fun onZV2ImageTextSnippetType19Clicked(datum: V2ImageTextSnippetDataType19?) {
        delegate.onZV2ImageTextSnippetType19Clicked(datum)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(datum: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(datum)
    }

    override fun onZV3ImageTextSnippetType12Clicked(itemData: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(itemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(actionData)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(clickAction)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(clickAction)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippet: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(snippet)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isActionDone: Boolean) {
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isActionDone)
    }

    /**
     * hasFocus is a non-null Boolean here, unlike in onZInputType5FocusChanged, while item may be
     * null.
     */
    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        item: V3ImageTextSnippetDataType43?
    ) {
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, item)
    }

    /**
     * isToggled is non-null and item may be null. The pair is forwarded as received.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isToggled: Boolean,
        item: V3ImageTextSnippetDataType43?
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(isToggled, item)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(clickData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType43TitleClicked(clickData)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(clickAction)
    }

    override fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(clickAction)
    }

    override fun onZV2ResType12TopContainerClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(clickAction)
    }

    override fun onZV2ResType12SubtitleClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(clickAction)
    }

    /**
     * view may be null, and the delegate gets exactly the View the snippet reported.
     */
    override fun onZV2ResType12RightButtonClicked(clickAction: ActionItemData?, view: View?) {
        delegate.onZV2ResType12RightButtonClicked(clickAction, view)
    }

    /**
     * Both view and the tooltip container may be null, and both are forwarded as they arrive.
     */
    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(clickAction)
    }

    override fun onZV2ResType13BottomItemButtonClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(clickAction)
    }

    /**
     * view and the tooltip container may each be null and are forwarded as they arrive.
     */
    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(buttonData: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(buttonData)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(clickAction)
    }

    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(tagData)
    }

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(tagData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(clickAction)
    }

    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(clickAction)
    }

    override fun onZV2ImageTextSnippetType45Clicked(snippet: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(snippet)
    }

    override fun onZV3ImageTextSnippetType46Clicked(actionSnippetInteractionData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType46Clicked(actionSnippetInteractionData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippet: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(snippet)
    }

    override fun onV3Type60BottomButtonClicked(
        data: ActionItemData?,
        item: ZV3ImageTextSnippetDataType60?
    ) {
        delegate.onV3Type60BottomButtonClicked(data, item)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        delegate.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        delegate.onV3Type71ButtonClick(data)
    }

    /**
     * viewToAnimate may be null here and is forwarded as null.
     */
    override fun onZV2ImageTextSnippetType74Clicked(
        viewToAnimate: View?,
        snippet: V2ImageTextSnippetDataType74?
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(viewToAnimate, snippet)
    }

    override fun onZV2ImageTextSnippetType22Clicked(snippet: V2ImageTextSnippetType22ClickData?) {
        delegate.onZV2ImageTextSnippetType22Clicked(snippet)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onVideoCompleted(videoId: String?, tag: String?) {
        delegate.onVideoCompleted(videoId, tag)
    }

    /**
     * This handler takes V2ImageTextSnippetDataType2, not the V2ImageTextSnippetDataType47 used by
     * the other type 47 handlers.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(snippet: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(snippet)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippet: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(snippet)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippet: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(snippet)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(snippet: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(snippet)
    }

    override fun onZV3ImageTextSnippetType42Clicked(snippet: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(snippet)
    }

    /**
     * tabId is non-null in this public override, so a null passed from Java code fails on entry.
     * itemId may be null.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * The same null rule applies here: tabId must be non-null, while data and itemId may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        itemId: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(item: ZV3ImageTextSnippetDataType53?) {
        delegate.onZV3ImageTextSnippetType53Clicked(item)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippet: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(snippet)
    }

    override fun onZV3ImageTextSnippetType57Click(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType57Click(clickAction)
    }

    /**
     * clickAction here carries ZV3ImageTextSnippetDataType57 snippet data, not an ActionItemData.
     */
    override fun onZV3ImageTextSnippetType57ButtonClick(clickAction: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ButtonClick(clickAction)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippet: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(snippet)
    }

    /**
     * Both arguments are typed Any? and pass through without a cast. Any type check is left to the
     * delegate.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        clickAction: Any?,
        snippet: Any?
    ) {
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(clickAction, snippet)
    }

    /**
     * viewToAnimate may be null here and is forwarded as null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        viewToAnimate: View?,
        snippet: V2ImageTextSnippetDataType20?
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(viewToAnimate, snippet)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippet: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(snippet)
    }

    override fun onZV3ImageTextSnippetType37Click(
        actionSnippetInteractionData: V3ImageTextSnippetType37ClickData?
    ) {
        delegate.onZV3ImageTextSnippetType37Click(actionSnippetInteractionData)
    }

    override fun onVideoSoundToggled(videoSoundEnabled: Boolean) {
        delegate.onVideoSoundToggled(videoSoundEnabled)
    }

    /**
     * The delegate's result is returned untouched, so the delegate alone decides the Boolean
     * reported when a video ends.
     */
    override fun onVideoEnded(videoId: String?): Boolean {
        return delegate.onVideoEnded(videoId)
    }

    override fun onVideoPlaybackEnded(videoId: String?) {
        delegate.onVideoPlaybackEnded(videoId)
    }

    /**
     * The argument is the rail's InfoRailType14Data, whatever its parameter name suggests. It is
     * forwarded as is.
     */
    override fun onZInfoRailType14Clicked(clickAction: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(clickAction)
    }

    override fun onZInfoRailType14BottomContainerClicked(item: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(item)
    }

    /**
     * Both the action and the view pager data may be null and are forwarded together in one call.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, viewPagerSnippetType6Data: ViewPagerSnippetType6Data?) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, viewPagerSnippetType6Data)
    }
}
