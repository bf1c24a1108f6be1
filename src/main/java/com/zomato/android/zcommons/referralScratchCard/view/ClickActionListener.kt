/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer
 * clickType picks a branch, and that branch casts target to the one class it expects before acting
 * on it. The branches cover story screens, the scratch-card activities, chat SDK activities,
 * fragments and snippets, and a radio button view. The listener keeps no state of its own beyond
 * the two constructor values, and every effect lands on target's fields, listeners or repository.
 * A listener must be built with a code and target that agree, because a mismatched pair throws
 * ClassCastException on the first click.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackAnswer
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackSubmitRequest
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.ChatActionView
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatActionViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatActionSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatAttachmentSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatAudioSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatFormSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.views.ChatInputRow
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4View
import com.zomato.ui.atomiclib.utils.ListUtils2
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Click listener shared by several screens: [clickType] selects the handler and
 * [target] is the screen, view or holder that handler acts on.
 */
class ClickActionListener(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * The clicked view v is only used by codes 13 and 23; code 13 dereferences it with !!, so that
     * code requires a non-null view.
     */
    override fun onClick(v: View?) {
        // Codes 0 through 28 each have a branch; any other value falls through to the else branch,
        // which treats target as a RadioButton4View.
        when (clickType) {
            5 -> {
                val zStoryFragmentType2 = target as ZStoryFragmentType2
                // Acts only when the fragment is attached and its activity is neither finishing
                // nor destroyed; otherwise the click is dropped.
                val fragment = if (zStoryFragmentType2.isAdded) zStoryFragmentType2 else null
                val activity = fragment?.activity
                if (activity != null && (!activity.isFinishing && !activity.isDestroyed)) {
                    // With no topIcon nothing happens; the resolver handles the icon's action
                    // first, and only then is the activity closed for a dismiss action.
                    zStoryFragmentType2.topIcon?.also {
                        zStoryFragmentType2.handleItemClick(
                            it.clickAction,
                            ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            null
                        )
                        if (it.clickAction?.actionType == "dismiss") {
                            activity.finish()
                        }
                    }
                }
            }

            6 -> {
                val zStoryFragment = target as ZStoryFragmentType3
                zStoryFragment.closeStory()
            }

            7 -> {
                val zStoryFragment = target as ZStoryFragmentType5
                zStoryFragment.listener?.onStoryAction(zStoryFragment.storyData)
            }

            8 -> {
                val zStoryFragment = target as ZStoryFragmentType6
                zStoryFragment.listener?.onStoryAction(zStoryFragment.storyData)
            }

            4 -> {
                val zStoriesActivity = target as ZStoriesParentFragment
                zStoriesActivity.closeStories()
            }

            3 -> {
                val zStoriesActivity = target as ZStoriesActivity
                // The loader replaces the error view and onRetryClicked runs before any reload is
                // attempted.
                zStoriesActivity.errorView?.visibility = View.GONE
                zStoriesActivity.loaderView?.visibility = View.VISIBLE
                zStoriesActivity.onRetryClicked()

                // With no storiesResponse only the view swap and retry callback happen; otherwise
                // INITIAL state reloads the whole list, and any other state retries just
                // pendingStoryData.
                if (zStoriesActivity.storiesResponse != null) {
                    if (zStoriesActivity.loadState == ZStoriesActivity.LoadState.INITIAL) {
                        zStoriesActivity.loadStories()
                    } else {
                        zStoriesActivity.loadStory(zStoriesActivity.pendingStoryData)
                    }
                }
            }

            0 -> {
                val activity = target as DetailedScratchCardActivity

                ListUtils2.finishActivity(activity)
                // The fade animations are applied right after finishing so they govern this
                // activity's exit transition.
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }

            1 -> {
                val activity = target as DetailedScratchCardActivityV2
                // The first click reveals the card; once isScratched is true, the same click
                // closes the screen with the fade transition.
                if (!activity.isScratched) {
                    activity.revealCard()
                } else {
                    ListUtils2.finishActivity(activity)
                    activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
                }
            }

            2 -> {
                target as RecommendedSearchViewHolder
            }

            9 -> {
                val audioInputBottomSheetChatSDKFragment = target as AudioInputBottomSheetChatSDKFragment
                // The listener receives inputData with its other three arguments null, before the
                // keyboard is hidden and the sheet dismissed.
                audioInputBottomSheetChatSDKFragment.listener?.onAudioInputSubmitted(
                    null,
                    audioInputBottomSheetChatSDKFragment.inputData,
                    null,
                    null
                )
                audioInputBottomSheetChatSDKFragment?.run {
                    val activity: FragmentActivity? = activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ChatFragmentHelper.hideKeyboard(activity, requireView())
                    }
                }
                // Dismissing last keeps the fragment attached while the callback and keyboard
                // hiding run.
                audioInputBottomSheetChatSDKFragment.dismiss()
            }

            10 -> {
                val shareLocationActivity = target as ChatSdkShareLocationActivity
                // The event is tracked before the location fetch starts.
                AnalyticsTracker2.trackEvent("LOCATION_MY_LOCATION_CLICKED")
                shareLocationActivity.fetchCurrentLocation(true)
            }

            11 -> {
                val feedbackActivity = (target as FeedbackActivity)
                // Hides the keyboard for the editText of every ChatInputRow child; children of
                // other types and rows without an editText are skipped.
                feedbackActivity.inputsContainer?.let { feedbackInputsLayout ->
                    for (i in 0 until feedbackInputsLayout.childCount) {
                        (feedbackInputsLayout.getChildAt(i) as? ChatInputRow)?.let {
                            it.editText?.let { editText ->
                                ChatFragmentHelper.hideKeyboard(
                                    feedbackActivity,
                                    editText
                                )
                            }
                        }
                    }
                }

                // Nullable values are turned into text with toString, so a missing title, subtitle
                // or viewModel is sent as the string "null".
                AnalyticsTracker2.trackEvent(
                    "CLICKED_FEEDBACK_SUBMIT",
                    mapOf(
                        "var1" to feedbackActivity.viewModel?.getFeedbackForm()?.title.toString(),
                        "var2" to feedbackActivity.viewModel?.let { viewModel ->
                            // Question id -> answer text, or JSON list of the selected option titles
                            val selectedResponses = HashMap<String, String?>()
                            // Each question id maps to its textAnswer for "text", to a JSON list
                            // of selected option titles for "multiselect" or "singleSelect", and
                            // to "" for other types; e.g. text question 7 answered "ok" and
                            // multiselect 8 with only A selected give entries 7 to "ok" and 8 to
                            // the JSON of ["A"].
                            viewModel.repository.feedbackPage?.form?.questions?.forEach { question ->
                                selectedResponses[question.id.toString()] = when (question.type) {
                                    "text" -> question.textAnswer
                                    "multiselect", "singleSelect" -> question.options?.let { options ->
                                        ChatJsonUtils.toJson(
                                            options.filter { it.selected }.map { it.title.toString() }
                                        )
                                    }
                                    else -> ""
                                }
                            }
                            // The map is serialized as a whole, so each option list ends up as
                            // JSON text nested inside the outer JSON.
                            ChatJsonUtils.toJson(selectedResponses)
                        }.toString(),
                        "var3" to feedbackActivity.viewModel?.getFeedbackForm()?.subtitle.toString(),
                        "feedback_id" to feedbackActivity.feedbackId.toString()
                    )
                )

                // Analytics above fire even without a viewModel, but submission happens only when
                // one exists.
                feedbackActivity.viewModel?.let { viewModel ->
                    val conversationId = feedbackActivity.conversationId
                    val feedbackId = feedbackActivity.feedbackId
                    val answers = ArrayList<FeedbackAnswer>()
                    val repository = viewModel.repository
                    // Each question yields exactly one FeedbackAnswer carrying both selected
                    // option ids and textAnswer; options with a null id are dropped, e.g. selected
                    // options with ids 3 and null plus unselected 5 give [3], and a question
                    // without options gets a null list.
                    repository.feedbackPage?.form?.questions?.forEach { question ->
                        val selectedOptionIds = question.options
                            ?.filter { it.selected }
                            ?.mapNotNullTo(ArrayList<Int>()) { it.id }
                        answers.add(FeedbackAnswer(question.id, selectedOptionIds, question.textAnswer))
                    }
                    val request = FeedbackSubmitRequest(
                        conversationId,
                        feedbackId,
                        repository.feedbackPage?.form?.formId,
                        repository.feedbackPage?.form?.formType,
                        answers
                    )
                    // Loading is published on the calling thread before the launch, so observers
                    // see the loading state before any result; LiveData.setValue must be called on
                    // the main thread.
                    repository.submitFeedbackLiveData.setValue(ApiResponse.loading())
                    // Any exception from submitFeedback is passed, with the same request, to
                    // onSubmitFeedbackFailed instead of propagating.
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        repository.onSubmitFeedbackFailed(request, throwable)
                    }
                    // The request runs on the IO dispatcher inside the repository's own scope, so
                    // it lives and is cancelled with that scope rather than with this click.
                    repository.coroutineScope.launch(Dispatchers.IO + exceptionHandler) {
                        repository.submitFeedback(request)
                    }
                }
            }

            12 -> {
                val newTicketActivity = target as NewTicketActivity
                // Tracking happens before back navigation so the event is recorded while the
                // screen is still active.
                AnalyticsTracker2.trackEvent("TICKET_PAGE_LEFT_BUTTON_CLICKED")
                newTicketActivity.onBackPressed()
            }
            13 -> {
                val chatMainWindowFragment = target as ChatMainWindowFragment
                // Scrolls the chat to the bottom and then hides the clicked view itself.
                chatMainWindowFragment.chatWindow.scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
                v!!.visibility = View.GONE
            }
            14 -> {
                ChatFragmentHelper.closeFragment(target as MessageFeedbackFragment)
            }

            15 -> {
                // Back is triggered only when the host is an AppCompatActivity; a detached
                // fragment's null activity fails the check and nothing happens.
                val activity = (target as ParticipantInfoFragment).activity
                if (activity is AppCompatActivity) {
                    activity.onBackPressed()
                }
            }

            16 -> {
                ChatFragmentHelper.closeFragment(target as VideoPreviewFragment)
            }

            17 -> {
                val formUIEntity = target as ChatFormButton
                // The button's own buttonData is handed to its listener; with no listener the
                // click does nothing.
                formUIEntity.listener?.onButtonClicked(formUIEntity.buttonData)
            }

            18 -> {
                (target as AgentDetailsView).listener?.onAgentDetailsClicked()
            }

            19 -> {
                (target as ChatActionView).onActionClicked()
            }

            20 -> {
                val viewHolder = target as ChatActionViewHolder
                // Both data and interaction must be non-null for the action to be forwarded.
                viewHolder.data?.let { item ->
                    viewHolder.interaction?.onActionClicked(item)
                }
            }

            21 -> {
                // Forwards the snippet's data only when data and listener are both present.
                val snippetUi = target as ChatActionSnippet
                snippetUi.data?.let { item ->
                    snippetUi.listener?.onSnippetClicked(item)
                }
            }

            22 -> {
                val replyBoxInputSnippet = target as BottomTextSnippet
                // Passing null clears the reply container shown above the input.
                replyBoxInputSnippet.setReplyContainer(null)
            }

            23 -> {
                val bottomActionBannerSnippet = target as BottomActionBannerSnippet
                // Haptic feedback plays on the clicked view before the action is dispatched.
                v?.let {
                    ChatFragmentHelper.performHapticFeedback(it)
                }
                bottomActionBannerSnippet.interaction?.let { interaction ->
                    val data = bottomActionBannerSnippet.bannerData?.actionableButton?.actionData
                    interaction.onAction(data)
                }
            }

            24 -> {
                // Sending only happens when the interaction implements SendInteraction; the text
                // is read with toString, so a null text field sends "null".
                val chatInputSnippet = target as ChatInputSnippet

                (chatInputSnippet.interaction as? ChatInputSnippet.SendInteraction)?.onSendClicked(
                    chatInputSnippet.inputTextField?.text.toString(),
                    chatInputSnippet.replyData
                )
            }

            25 -> {
                (target as ChatSDKNoContentView).listener?.onRetryClicked()
            }

            26 -> {
                val chatAudioSnippet = target as ChatAudioSnippet
                chatAudioSnippet?.let {
                    // The interaction receives the snippet's audioData for play and pause.
                    chatAudioSnippet.interaction?.onPlayPauseClicked(chatAudioSnippet.audioData)
                }

            }

            27 -> {
                val attachmentSnippet = target as ChatAttachmentSnippet
                attachmentSnippet?.let {
                    // The first argument is always null here and the snippet's attachmentData is
                    // passed as the second.
                    attachmentSnippet.interaction?.onAttachmentClicked(null, attachmentSnippet.attachmentData)
                }
            }

            28 -> {
                val snippet = target as ChatFormSnippet
                // Marks the form submitted and rebinds it so the view shows the submitted state
                // before the interaction is told.
                snippet.formData?.let {
                    it.isSubmitted = true
                    snippet.bindData(it)
                }
                // formData is read again here, so the interaction receives the same object just
                // flagged as submitted.
                snippet.formData?.let { snippet.interaction?.onFormSubmitted(it) }
            }

            else -> {
                (target as RadioButton4View).radioButton.performClick()
            }
        }
    }
}
