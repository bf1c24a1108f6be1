package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.w0
import com.google.android.exoplayer2.x0
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.SelectionData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * This view model implements CommonsSnippetListener itself and wraps another listener, delegate.
 * Almost every snippet callback is handed to delegate unchanged, with the same arguments in the
 * same order. Null data is passed through without checks, so null handling is up to the delegate.
 * The only exceptions are onOtpTextChange and the player callbacks at the bottom of the class.
 * otpValidLiveData comes from the caller, and this class writes to it only from onOtpTextChange.
 */
class GenericFormBottomSheetViewModel(
    val delegate: CommonsSnippetListener,
    val otpValidLiveData: MutableLiveData<Boolean>
) : BaseCommonsKitViewModel(), GenericFormPresenter, CommonsSnippetListener {

    override fun onItemClicked(railItemsData: RailItemsData?) {
        delegate.onItemClicked(railItemsData)
    }

    override fun onMaxQuantityAdded(renderData: ImageDataProvider?) {
        delegate.onMaxQuantityAdded(renderData)
    }

    override fun onMetadataInterfaceStepperTapped(renderData: ImageDataProvider?) {
        delegate.onMetadataInterfaceStepperTapped(renderData)
    }

    /**
     * The expression body returns whatever the delegate returns. Its result type follows the
     * delegate's declaration, unlike the Unit-returning forwards around it.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(renderData: ImageDataProvider?) =
        delegate.onMetadataInterfaceStepperIncrementClicked(renderData)

    override fun onMetadataInterfaceStepperDecrementClicked(renderData: ImageDataProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(renderData)
    }

    /**
     * The method name is spelled as declared in CommonsSnippetListener. Renaming it here alone
     * would stop it overriding that member.
     */
    override fun onMetdataInterfaceItemViewed(renderData: ImageDataProvider?) {
        delegate.onMetdataInterfaceItemViewed(renderData)
    }

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(snippetData)
    }

    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemViewed(snippetData)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        delegate.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {
        delegate.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        delegate.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        delegate.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(data)
    }

    /**
     * Both the button and its snippet data are forwarded, so the delegate can tell which button of
     * which type-43 snippet was pressed.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippetData: ImageTextSnippetDataType43?
    ) {
        delegate.onImageTextType43ButtonClick(buttonData, snippetData)
    }

    /**
     * This shares the snippet type with onImageTextType43ButtonClick but carries ActionItemData
     * rather than ButtonData. The two paths reach the delegate as separate calls.
     */
    override fun onImageTextType43Click(buttonData: ActionItemData?, snippetData: ImageTextSnippetDataType43?) {
        delegate.onImageTextType43Click(buttonData, snippetData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(item)
    }

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30RightButtonClick(item)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(data)
    }

    /**
     * The name says V10 while the argument type is V2ImageTextSnippetDataType10. The forward keeps
     * the declared name so the override still matches.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(item)
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        delegate.onInteractiveSnippetType3Clicked(type)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(item)
    }

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(item)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineButtonClicked(buttonData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineButtonClicked(buttonData, data)
    }

    override fun onInfoRailType4Clicked(data: ActionItemData?) {
        delegate.onInfoRailType4Clicked(data)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        delegate.onInfoRailType4RightIconClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(data)
    }

    /**
     * Overlay animation clicks carry only generic RecyclerItemData. The concrete snippet type is
     * left to the delegate.
     */
    override fun onOverlayAnimationClick(overlayItemData: RecyclerItemData?) {
        delegate.onOverlayAnimationClick(overlayItemData)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(item)
    }

    /**
     * The video bottom sheet data is not stored here. Each call asks the delegate again, so the
     * value can differ between calls.
     */
    override fun getVideoBottomSheetData() = delegate.getVideoBottomSheetData()

    override fun onKnowMoreClicked(data: PromoCardData?, item: RecyclerItemData?) {
        delegate.onKnowMoreClicked(data, item)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2Clicked(data)
    }

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2RightImageClicked(data)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        delegate.onInfoType7ButtonClicked(buttonData)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(button)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetType3Data?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * Unlike the other snippet callbacks, this one takes a non-null CrystalSnippetDataType1.
     * Kotlin callers cannot pass null, so the delegate always gets a value.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }

    /**
     * The tracking holder travels with the action, so the delegate receives both in the same call.
     */
    override fun onInfoRailType3Clicked(actionData: ActionItemData?, trackingData: TrackingDataHolder?) {
        delegate.onInfoRailType3Clicked(actionData, trackingData)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * The query may be null, and it is forwarded without trimming or length checks.
     */
    override fun onPillSnippetType2TextChanged(data: PillType2Data?, query: String?) {
        delegate.onPillSnippetType2TextChanged(data, query)
    }

    override fun onPillSnippetType2Clicked(data: PillType2Data?, pillTag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(data, pillTag)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * The order data and the tapped button's action are forwarded as a pair. The delegate gets
     * both in one call.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        delegate.onOrderHistoryType2ButtonClicked(data, buttonData)
    }

    /**
     * This is kept apart from onOrderHistoryType2ButtonClicked, so the top-right button reaches a
     * different delegate method.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, buttonData)
    }

    /**
     * The rating is forwarded as-is. No range check is done here, so any Int, including zero or a
     * negative, reaches the delegate.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        ctaButtonData: ActionItemData?,
        rating: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, ctaButtonData, rating)
    }

    override fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(snippetData)
    }

    /**
     * This is the one snippet callback that the delegate never sees. It works out OTP validity
     * here instead. The result is true only when the typed length equals the expected length
     * exactly. With an expected length of 6, a length of 4 gives false, 6 gives true, and 7 also
     * gives false. A zero expected length counts as valid only when the text is empty too.
     */
    override fun onOtpTextChange(textLength: Int, expectedTextLength: Int) {
        // The comparison runs again on every text change. The value handed to otpValidLiveData can
        // therefore go from true back to false when a digit is deleted.
        otpValidLiveData.m(textLength == expectedTextLength)
    }

     
    /**
     * newMuteState is passed through, so the delegate receives the new mute state and does not
     * need to invert anything.
     */
    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, newMuteState: Boolean) {
        delegate.onMuteButtonClicked(snippetData, newMuteState)
    }

    override fun onInfoRailType5AnimationStarted(snippetData: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(snippetData)
    }

    override fun onInfoRailType5AnimationFinished(snippetData: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(snippetData)
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        delegate.onImageTimerSnippetType1Clicked(actionItemData)
    }

    /**
     * The clicked View is handed straight on. The delegate receives the same view instance that
     * raised the click.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type3Data: PlanWidgetSnippetType3Data?) {
        delegate.onPlanWidgetSnippetType3Click(view, type3Data)
    }

    override fun onOverlayLottieAnimationComplete(snippetData: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(snippetData)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        delegate.onMultiImageClicked(data)
    }

    /**
     * The updated params string is forwarded even when it is null.
     */
    override fun onInstructionParamsUpdated(updatedParams: String?) {
        delegate.onInstructionParamsUpdated(updatedParams)
    }

    override fun onInfoRailType7BottomViewClick(bottomData: V2RestaurantCardDataType4?) {
        delegate.onInfoRailType7BottomViewClick(bottomData)
    }

    /**
     * The value string travels with the button data unchanged.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?) {
        delegate.onInfoRailType8ButtonClick(buttonData, value)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(item)
    }

    /**
     * position and model are plain Ints passed through unchecked. data may be null independently
     * of them.
     */
    override fun onPositionSelected(position: Int, model: Int, data: SelectionData?) {
        delegate.onPositionSelected(position, model, data)
    }

    /**
     * The view may be null here, unlike onPlanWidgetSnippetType3Click. The delegate must handle a
     * missing view.
     */
    override fun onNudgeVisible(view: View?, nudgeData: NudgeInfoData?) {
        delegate.onNudgeVisible(view, nudgeData)
    }

    /**
     * The selection map may be null, and its keys and list items may also be null. It is forwarded
     * by reference without copying or filtering.
     */
    override fun onInfoRailType16FilterItemClicked(action: ActionItemData?, selectedData: Map<String?, List<RecyclerItemData?>>?) {
        delegate.onInfoRailType16FilterItemClicked(action, selectedData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onExpandableVideoViewItemDetached(type: ImageTextSnippetDataType42?) {
        delegate.onExpandableVideoViewItemDetached(type)
    }

    /**
     * The player callbacks from here down never reach delegate. Each one passes this view model
     * and its arguments, unchanged, to x0. A delegate that needs playback events cannot get them
     * through this class.
     */
    override fun onPlaybackStateChanged(state: Int) {
        x0.r(this, state)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        x0.p(this, playWhenReady, reason)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        x0.s(this, playbackSuppressionReason)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        x0.j(this, isPlaying)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        x0.k(this, isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: w0?) {
        x0.q(this, playbackParameters)
    }

    /**
     * onPlayerError overrides a deprecated member. The suppression keeps that override from being
     * flagged. onPlayerErrorChanged below receives the same error type.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun onPlayerError(error: PlaybackException?) {
        x0.t(this, error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        x0.u(this, error)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        x0.x(this, reason)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        x0.m(this, mediaItem, reason)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        x0.i(this, isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        x0.l(this, maxSeekToPreviousPositionMs)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
        x0.n(this, mediaMetadata)
    }

    override fun onMetadata(metadata: Metadata?) {
        x0.o(this, metadata)
    }

    /**
     * This callback gets playWhenReady and playbackState together. The separate
     * onPlayWhenReadyChanged and onPlaybackStateChanged callbacks above are also handled, each one
     * forwarded to x0 on its own.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        x0.v(this, playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
        x0.w(this, mediaMetadata)
    }
}
