/*
 * Routes clicks for many unrelated screens and widgets through one View.OnClickListener. The
 * constructor pairs a target with an actionType, and onClick casts the target to the type tied to
 * that number and runs that type's click behavior. Many branches call members inside
 * with(TypeName) blocks, which makes that type's companion object the receiver for the call.
 * Branches share no state with each other or across clicks beyond the two constructor fields. The
 * casts use unchecked as, so a target that does not match its actionType throws ClassCastException
 * when clicked.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackDismissListener
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode as ScrollMode
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatSDKViewHolderBase
import com.zomato.chatsdk.chatuikit.snippets.AddDisputeAction
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ListMessageSnippet
import com.zomato.chatsdk.chatuikit.snippets.OptionSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.UploadSnippet
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.helpers.ChatActionHelper
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelExceptionHandler
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4View
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.RadioTypeView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.accordion.type10.ZAccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.accordion.type5.ZAccordionSnippetType5
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Shared click listener; [actionType] selects which handler runs on [target].
 */
class ViewClickDispatcher(val target: Any, val actionType: Int) :
    View.OnClickListener {
    /**
     * The clicked view is used only by branch 7, which hides it, and by branch 25, which forwards
     * it to another listener. Every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (actionType) {
            // Presses back on the fragment's host activity. If the fragment has no Activity
            // attached, the safe cast yields null and nothing happens.
            0 -> (target as MediaPreviewFragment).also {
                with(MediaPreviewFragment) {
                    (it.activity as? Activity)
                }?.onBackPressed()
            }
            1 -> (target as VideoViewHelper).also { helper ->
                with(helper.viewModel) {
                    // When playing, it pauses the player and also clears autoPlay. Otherwise it
                    // starts playback on the helper first and then calls play on the view model.
                    if (isPlaying()) {
                        player?.pause()
                        autoPlay = false
                    } else {
                        helper.startPlayback()
                        play()
                    }
                }
            }
            // Toggles playback only when the fragment returns an audio player. A null player makes
            // the click a no-op.
            2 -> (target as AudioInputBottomSheetChatSDKFragment).also {
                with(AudioInputBottomSheetChatSDKFragment) {
                    it.getAudioPlayer()
                }?.togglePlayback()
            }
            // The footer button click is tracked first, even when the response or its actionId is
            // null. The action is then dispatched only when actionId is non-null.
            3 -> (target as CallbackActivity).also { activity ->
                AnalyticsTracker2.trackButtonClick(
                    "CALLBACK_FOOTER_BUTTON_CLICKED",
                    with(CallbackActivity) {
                        activity.getFooterButtonResponse()
                    }?.body?.actionId
                )
                with(CallbackActivity) {
                    activity.getFooterButtonResponse()
                }?.body?.actionId?.let { actionId ->
                    when (actionId) {
                        "retry_callback" -> with(CallbackActivity) {
                            // The RETRY action is submitted only if the callback view model is
                            // non-null.
                            activity.getCallbackViewModel()
                        }?.submitAction(CallbackActivityVM.Action.RETRY)
                        "cancel_callback" -> {
                            // Builds a confirmation dialog from activity.alertData. A null
                            // alertData gives a dialog with null content that is non-blocking,
                            // because isBlocking falls back to false.
                            val b = ChatSDKDialogFragment.Builder(activity)
                            val alertData = activity.alertData
                            b.dialogData = ChatSDKDialogViewData(
                                alertData?.image,
                                alertData?.title,  null,
                                alertData?.positiveAction,
                                alertData?.neutralAction,
                                alertData?.isBlocking() ?: false
                            )
                            // Button clicks in this dialog are delivered to a
                            // CallbackDismissListener bound to this activity.
                            b.interaction = CallbackDismissListener(activity)
                            b.show()
                        }
                        else -> {
                            (if (!activity.isFinishing and !activity.isDestroyed) activity else null)?.also {
                                ChatActionHelper.handleAction(
                                    activity,
                                    with(CallbackActivity) { activity.getFooterButtonResponse() }?.body,
                                    it
                                )
                            }
                        }
                    }
                }
            }
            4 -> (target as ChatSdkShareLocationActivity).also { activity ->
                val map = with(ChatSdkShareLocationActivity) {
                    activity.getMap()
                }
                val cameraPosition = map?.getCameraPosition()
                // This local target shadows the class's target field for the rest of this branch.
                val target = cameraPosition?.target
                val vm = with(ChatSdkShareLocationActivity) {
                    activity.getViewModel()
                }

                // If the map, camera position, map target or view model is missing, it logs an
                // error with null flags and sends no location.
                if (map == null || cameraPosition == null || target == null || vm == null) {
                    AnalyticsTracker2.trackError(
                        "API_DATA_NOT_AVAILABLE", mapOf(
                            "functionName" to "sendLocationButtonOnClick",
                            "isMapNull" to (map == null).toString(),
                            "isCameraPositionNull" to (cameraPosition == null).toString(),
                            "LOCATION_TARGET_NULL" to (target == null).toString()
                        )
                    )
                } else {
                    // The coordinates are read on the main thread, before the coroutine starts,
                    // and are captured by it.
                    val lat = target.latitude
                    val long = target.longitude

                    // Without a conversation id no update is sent. Instead an unavailable-toast
                    // response built from the retry string is posted to the location data with
                    // postValue.
                    if (vm.getId() == null) {
                        AnalyticsTracker2.trackError(
                            "API_DATA_NOT_AVAILABLE", mapOf(
                                "functionName" to "getLocationData",
                                "isConversationIdNull" to "true"
                            )
                        )
                        vm.getLocationData().postValue(
                            ApiResponse.unavailableToast(
                                ChatSDKInit.application.getString(R.string.chat_sdk_retry_toast)
                            )
                        )
                    } else {
                        // updateLocation runs on the IO dispatcher inside viewModelScope. Its
                        // exceptions go to a ViewModelExceptionHandler built with this view model.
                        vm.viewModelScope.launch(
                            kotlinx.coroutines.Dispatchers.IO + ViewModelExceptionHandler(CoroutineExceptionHandler.Key, vm)
                        ) {
                            vm.updateLocation(lat, long)
                        }
                    }
                }
            }
            5 -> (target as FeedbackActivity).also {
                with(FeedbackActivity) { it.onBackPressed() }
            }
            6 -> (target as NewTicketActivity).also { activity ->
                AnalyticsTracker2.trackButtonClick(
                    "TICKET_PAGE_RIGHT_BUTTON_CLICKED"
                )
                // The keyboard is hidden before submit is called on the view model. If the view
                // model is null, only tracking and hiding happen.
                ChatFragmentHelper.hideKeyboard(activity, activity)
                (with(NewTicketActivity) {
                    activity.getViewModel()
                })?.submit()
            }
            // Scrolls the chat to the bottom, then hides the view that received the click.
            7 -> (target as ChatMainWindowFragment).also { fragment ->
                fragment.chatWindow.scrollToBottom(ScrollMode.BETTER_SMOOTH)
                with(view) {
                    visibility = View.GONE
                }
            }
            // The keyboard is hidden before the preview is opened.
            8 -> (target as ImagePreviewFragment).also { fragment ->
                hideKeyboard(fragment, fragment.context)
                ChatFragmentUtils.openPreview(fragment)
            }
            // The dialog passes itself to its interaction. Nothing happens when no interaction is
            // set.
            9 -> (target as ChatSDKDialogFragment).also {
                it.interaction?.onDialogButtonClicked(it)
            }
            10 -> (target as ChatFormButton).also {
                // The listener receives the button's label.
                with(ChatFormButton) { it.getListener() }?.onButtonClick(it.getLabel())
            }
            11 -> (target as AgentDetailsView).also {
                with(AgentDetailsView) { it.getListener() }?.onAgentDetailsClicked()
            }
            // The click is forwarded only when the holder has item data bound. A holder with null
            // itemData ignores it.
            12 -> (target as ChatSDKViewHolderBase).also { holder ->
                holder.itemData?.let { data ->
                    holder.clickListener?.onItemClicked(data)
                }
            }
            // The selected items may reach the interaction as null if the snippet has no list
            // data.
            13 -> (target as ListMessageSnippet).also { s ->
                with(ListMessageSnippet) { s.getInteraction() }?.onItemsSelected(
                    with(ListMessageSnippet) { s.getListData() }?.getItems()
                )
            }
            // Acts only when an upload item exists. The listener is called first, then the url of
            // whatever getUploadItem returns at that point is cleared, and then the snippet is
            // reset.
            14 -> (target as UploadSnippet).also { snippet ->
                snippet.getUploadItem()?.also { item ->
                    snippet.getListener()?.onUploadClicked(item)
                    snippet.getUploadItem()?.url = null
                    snippet.reset()
                }
            }
            // Text is trimmed, and null text becomes an empty string. AUDIO_ICON is sent only when
            // audio is both enabled and present, otherwise SEND_ICON.
            15 -> (target as ChatInputSnippet).also { s ->
                s.interaction.let {
                    (it as? ChatInputSnippet.ChatInputInteraction)?.also { interaction ->
                        interaction.onSendClicked(
                            s.inputTextField.text?.toString()?.trim() ?: "",
                            s.replyData,
                            if (s.getAudioEnabled() && s.hasAudio()) ChatInputSnippet.IconType.AUDIO_ICON else ChatInputSnippet.IconType.SEND_ICON
                        )
                    }
                }
                // The input is disabled and reset even when the interaction is not a
                // ChatInputInteraction and no send callback ran.
                s.setInputEnabled(false)
                s.resetInput()
            }
            // This only re-enables the submit control. It makes no other call.
            16 -> (target as TicketInputSnippet).also { it.setSubmitEnabled(true) }
            17 -> (target as OptionSnippet).also { s ->
                with(OptionSnippet) { s.getInteraction() }?.onOptionSelected(s.getSelectedOption())
            }
            18 -> (target as AddDisputeAction).also {
                with(AddDisputeAction) { it.getListener() }?.onAdd()
            }
            19 -> (target as InputFieldView).also {
                // Clicks the field's checkbox, if present, so the checkbox's own click handling
                // runs.
                with(InputFieldView) { it.getCheckBox() }?.performClick()
            }
            20 -> (target as RadioButton4View).also {
                // Only reports the item to the tracker. Nothing is selected here, and nothing
                // happens without an analytics provider or tracker.
                AtomicInitHolder.analyticsProvider?.getTracker()
                    ?.also { tracker ->
                        tracker.trackClick(
                            with(RadioButton4View) { it.getItem() })
                    }
            }
            21 -> {
                val sb = target as VSearchBar
                sb.getText()

                // Both the search text and the hint text are cleared to empty strings.
                sb.getSearchText().setText("")
                sb.getHintText().setText("")
            }
            22 -> (target as RadioTypeView).also {
                // Only ever checks the box, so repeated clicks leave it checked.
                it.getCheckBox().isChecked = true
            }
            23 -> (target as ZStepperV2).also {
                with(ZStepperV2) { it.getListener() }?.onClick()
            }
            24 -> (target as RadioButtonType3Snippet).also {
                // Only tracking runs, using the snippet's tracking data.
                AtomicInitHolder.analyticsProvider?.getTracker()?.also { tracker ->
                    tracker.trackClick(
                        with(RadioButtonType3Snippet) { it.getTrackingData() })
                }
            }
            25 -> (target as ZOtpEditText).also {
                // Skipped entirely when the text is null. For text "1234", length is 4, so the
                // cursor moves to position 4 at the end.
                it.text?.run {
                    it.setSelection(length)
                    // The same clicked view is passed on to the field's own click listener.
                    it.mClickListener?.onClick(view)
                }
            }
            // This acts only when the second option is not yet selected, so repeated clicks do not
            // call the listener again. The listener always receives 1.
            26 -> (target as ZTvSwitch).also { s ->
                s.unselectedView.also { selected ->
                    if (!selected.isSelected) {
                        // The other view is deselected before this one is selected, so both are
                        // never left selected by this path.
                        s.selectedView.setSelected(false)
                        selected.isSelected = true
                        s.listener?.onSwitched(1)
                    }
                }
            }
            27 -> (target as TooltipSnippetType2).also { s ->
                with(TooltipSnippetType2) { s.getInteraction() }?.onTooltipSnippetType2Clicked(
                    s.getData()
                )
            }
            28 -> (target as ZAccordionSnippetType10).also { snippet ->
                if ((with(ZAccordionSnippetType10) { snippet.getData() })?.getTitle() != null) {
                    // Negating a null isExpanded keeps it null.
                    with(ZAccordionSnippetType10) { snippet.getData() }?.isExpanded =
                        (with(ZAccordionSnippetType10) { snippet.getData() }?.isExpanded?.not())
                    // Rotation follows the new state. For example, false becomes true and gives
                    // 180, while false or null gives 0.
                    val anim = snippet.getArrowView()?.animate()?.rotation(
                        if ((with(ZAccordionSnippetType10) { snippet.getData() })?.isExpanded?.let { (it) }
                                ?: false) 180f else 0f
                    )?.setDuration(snippet.getAnimationDuration())
                    with(ZAccordionSnippetType10) {
                        // The animator is stored on the snippet before it starts. It may be null
                        // if there is no arrow view.
                        snippet.setCurrentAnimator(anim)
                    }
                    anim?.start()
                    with(ZAccordionSnippetType10) {
                        // updateArrow(true) is called after the rotation starts.
                        snippet.updateArrow(true)
                    }
                    with(ZAccordionSnippetType10) {
                        // The listener reads the data after the toggle, so it sees the new
                        // isExpanded value.
                        snippet.getListener()
                    }?.onZAccordionSnippetType10Toggled(with(ZAccordionSnippetType10) { snippet.getData() })
                } else (with(ZAccordionSnippetType10) {
                    snippet.getListener()
                })?.onZAccordionSnippetType10ContainerClicked(with(ZAccordionSnippetType10) {
                    snippet.getData()
                })
            }
            else -> (target as ZAccordionSnippetType5).also {
                with(ZAccordionSnippetType5) { it.collapse() }
            }
        }
    }

}
