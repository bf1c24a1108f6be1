package com.zomato.android.zcommons.genericlisting.utils

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.application.services.partner.atomic.AtomicTracker
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextType35Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextType56Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ImageTextType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.Type73Listener
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetClickInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType7
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleRvInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ResCardViewHolder
import java.lang.ref.WeakReference

/**
 * Receives clicks and events from many snippet types in a generic listing. Most events go through
 * handleActionItemClick or the view model, and overrides with empty bodies ignore their events.
 */
class ListingClickDelegate(
    activity: FragmentActivity?,
    val viewModel: GenericListingViewModel
) : BaseInteraction,
    RestaurantInteraction,
    ImageTextSnippet13View.InteractionListener,
    ImageTextSnippetType40View.Interaction,
    SnippetClickInteraction,
    ImageTextType35Interaction,
    TextSnippetType9View.Interaction,
    ZVideoSnippetType4.Interaction,
    CounterSnippetView.Interaction,
    V2ImageTextType56Holder.Interaction,
    TextSnippetType13Interaction,
    HeaderType4Holder.HeaderType4Listener,
    TextSnippetType15View.TextSnippetType15Interaction,
    V2ImageTextSnippetType13View.Interaction,
    TitleRvInteraction,
    ImageTextType32Interaction,
    RatingInfoSnippetInteraction,
    MultilineTextSnippetType7View.Interaction,
    Type73Listener,
    ZVideoSnippetType7.Interaction,
    ZV2ImageTextSnippetType79.Interaction,
    ResCardViewHolder.Interaction {

    /**
     * Holding the activity weakly keeps it from being retained by this delegate. Once it is
     * cleared, handler lookups and deeplinks are skipped without error.
     */
    val activityRef = WeakReference<FragmentActivity>(activity)

    override fun onClick() {

    }

    override fun onClickAction(data: ActionItemData?) {
        handleActionItemClick(data)
    }

    override fun onRatingInfoClicked(data: ActionItemData?) {

    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        handleActionItemClick(type?.secondaryClickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        handleActionItemClick(type?.secondaryClickAction)
    }

    override fun titleButtonClicked(data: TitleRvData?) {

    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?) {
        handleActionItemClick(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetType4Data?) {
        val provider = AtomicInitHolder.provider
        // Without a provider there is no tracker, so no impression is recorded.
        val tracker = if (provider != null) {
            provider.getTracker()
            AtomicTracker
        } else {
            null
        }
        tracker?.trackImpression(data, null)
    }

    override fun onSuffixButtonClicked(textData: TextData2?) {

    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        handleActionItemClick(data?.clickAction)
    }

    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2?) {

    }

    override fun onPlayerError(error: PlaybackException) {
        // The default handling from the interface runs before the event is logged.
        super.onPlayerError(error)
        // A null error message is concatenated as the text "null" rather than failing. The numeric
        // code and its name are both logged.
        AtomicInitHolder.provider?.logEvent("exoplayer_event", listOf("exoplayer_video_error", "Message: " + error.message + ", Code: " + error.errorCode + ": " + error.errorCodeName))
    }

    override fun onPlaybackStateChanged(bgImage: ImageView, view: PlayerView, type: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
        // With no player, the ended-state loop and the ready-state reveal are both skipped.
        player ?: return
        when (playbackState) {
            Player.STATE_ENDED -> {
                // Only loop when the video has a loop start time configured
                type?.videoData?.config?.loopStartTime ?: return
                // Only a ConcatenatingMediaSource has items removed. Any other source keeps every
                // item but still loops below.
                val concatenatingMediaSource = mediaSource as? ConcatenatingMediaSource
                type.videoData?.removePositions?.forEach {
                    // Removals run in list order against the live source, so each one shifts later
                    // indices down. For example, positions [0, 1] on a source of size 3 remove the
                    // first and third original items. The bound is checked against the current
                    // size after earlier removals.
                    if (concatenatingMediaSource != null && it >= 0 && it < concatenatingMediaSource.size) {
                        concatenatingMediaSource.removeMediaSource(it)
                    }
                }
                // With REPEAT_MODE_ALL the player does not reach STATE_ENDED again, so this branch
                // normally runs once per player.
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.seekTo(0L)
                // Playback resumes on its own after the seek, with no user action.
                player.playWhenReady = true
            }
            Player.STATE_READY -> {
                // The background image fades over 700 ms while the player view is shown, so it
                // covers the view until playback is ready. READY can be reached again after
                // buffering, so this can run more than once.
                AnimatorUtil.getFadeOutAnimator(bgImage, 700L, true).start()
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {

    }

    override fun OnImageTextSnippetClicked13(type: ImageTextSnippetDataType13?) {

    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {

    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        // The view model gets the first chance to consume the action. Otherwise the click is
        // dropped if the activity is gone, is not a BaseAppCompactActivity, has no handler key, or
        // has no registered handler.
        if (!viewModel.interceptClickAction(type?.clickAction)) {
            ((activityRef.get() as? BaseAppCompactActivity)?.currentTag?.let { ClickActionHandlerRegistry.getHandler(it) })?.handleClickAction(
                type?.clickAction,
                activityRef.get(),
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        // A null click action returns here and never reaches the view model. Other handlers pass
        // null straight into handleActionItemClick.
        type?.clickAction?.let { handleActionItemClick(it) }
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {

    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?) {

    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {

    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {

    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        // This skips interceptClickAction and hands the action and id straight to the view model.
        viewModel.handleItemClick(data?.clickAction, id)
    }

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?) {
        // Like the right-button click, this goes to the view model without interception and passes
        // the item's id.
        viewModel.handleItemClick(item?.clickAction, item?.id)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        handleActionItemClick(data)
    }

    override fun onV3ImageTextType73Clicked(clickAction: ActionItemData?) {
        handleActionItemClick(clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {

    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {

    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {

    }

    override fun onTextClicked(view: View?, textData: ZTextViewSnippetData?) {
        handleActionItemClick(textData?.clickAction)
    }

    override fun onTextParentClicked(view: View?, textData: ZTextViewSnippetData?) {
        handleActionItemClick(textData?.clickAction)
    }

    override fun onErrorButtonClicked(data: ButtonData?) {

    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {

    }

    /**
     * The deeplink is dropped if the activity has already been collected.
     */
    override fun fireDeeplink(s: String?) {
        val activity = activityRef.get()
        if (activity != null) {
            AtomicInitHolder.provider?.openDeeplink(activity, s)
        }
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleActionItemClick(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79TimerTick(timerId: String, tick: Long, text: String) {

    }

    override fun onV2ImageTextSnippetType79TimerEnd() {

    }

    override fun onTextSnippetType9RatingChanged(rating: TextSnippetType9Data?, pos: Int) {
        handleActionItemClick(rating?.clickAction)
    }

    override fun onRestaurantClick(cardItem: CardItem?, data: ActionItemData?, data1: ActionItemData?) {
        // The card item and both action arguments are not used. The view model is only told that a
        // restaurant was clicked.
        viewModel.onRestaurantClicked()
    }

    // The view model may consume the action; otherwise the activity's click action handler resolves it
    fun handleActionItemClick(data: ActionItemData?) {
        // The handler is looked up by the activity's handler key, and each step of the chain may
        // be null. Any null ends the click silently.
        if (!viewModel.interceptClickAction(data)) {
            (activityRef.get() as? BaseAppCompactActivity)?.currentTag?.let {
                ClickActionHandlerRegistry.getHandler(it)
            }?.handleClickAction(
                data,
                activityRef.get(),
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
    }
}
