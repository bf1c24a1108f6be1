/*
 * Applies each ChatSessionPubSubChannel update to a ChatMainWindowFragment's views. These cover
 * the blocker retry screen, the closing, restart, CSAT, expandable and bottom action banners, the
 * header, the input box, attachment and compression options, and the pending message above the
 * input box. The handler runs with the fragment as receiver and reads and writes the fragment's
 * fields and view model, so each update builds on the state the previous update left. Every banner
 * group follows one pattern: if its data is present, the views are filled and shown and the local
 * isEntityAvailable flag is set; otherwise the group is hidden. The flag is then cleared before
 * the next group. Button clicks are routed back to the fragment's performActions.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.ChatCardUiData
import com.zomato.chatsdk.chatuikit.data.ChatSDKExpandableBannerData
import com.zomato.chatsdk.chatuikit.data.ClosingBannerData
import com.zomato.chatsdk.chatuikit.data.FeedbackRateUiData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.curator.CuratorUiMapper
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.notification.ChatNotificationHelper
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.helpers.BottomBannerActionListener
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlin.Unit

class ChatMainWindowResponseHandler(private val fragment: ChatMainWindowFragment) :
    Function1<ChatSessionPubSubChannel, Unit> {

    override fun invoke(chatSessionPubSubChannel: ChatSessionPubSubChannel) {
        with(fragment) {
            // Only an explicit true shows the blocker, and null counts as false. The retry layout
            // takes the popup's title, message, neutral action and image, any of which may be
            // null. The rest of the update still runs after this block.
            if(chatSessionPubSubChannel.shouldShowBlockerPopup == true) {
                retryLayout.setData(
                    ChatSDKNoContentViewData(
                        chatSessionPubSubChannel.blockerPopup?.title?.text,
                        chatSessionPubSubChannel.blockerPopup?.message?.text,
                        buttonData = chatSessionPubSubChannel.blockerPopup?.neutralAction,
                        imageData = chatSessionPubSubChannel.blockerPopup?.image
                    )
                )
                updateViewVisibility(false)
                setRetryScreenVisible(retryVisible = true, alreadyBlockedByUser = true)
            }
            // The comparison must happen before senderType is overwritten below. When the status
            // changes, for example from chat to another type, the chat window's lastReadData is
            // dropped.
            if(senderType != chatSessionPubSubChannel.status)
                chatWindow.lastReadData = null
            senderType = chatSessionPubSubChannel.status
            // Shared by each banner group below. It is set when the group's data is present and
            // checked afterwards to hide the group if not. It is then reset to false for the next
            // group.
            var isEntityAvailable = false
            // closingCtaV1 takes priority over chatWindowState, because once it sets the flag, the
            // restart-text branch below is skipped.
            chatSessionPubSubChannel.closingCtaV1?.let { closingData ->
                isEntityAvailable = true
                val cardList = ArrayList<ChatCardUiData>()
                // Each card becomes a ChatCardUiData built from its button data, click action and
                // subtitle. A null cards list leaves cardList empty.
                closingData.cards?.map {
                    cardList.add(
                        ChatCardUiData(
                            ChatCardActionData(it.button?.buttonData, it.button?.clickAction),
                            it.subtitle
                        )
                    )
                }
                val bannerData = ClosingBannerData(
                    closingData.type, closingData.title,
                    cardList, closingData.subtitle, closingData.id
                )
                // A ViewStub can be inflated only once and is removed from the layout when it is.
                // The inflated ClosingBannerViewType1 is therefore kept in closingBanner2 and
                // reused on later updates. If the cast fails, the field stays null and the calls
                // below do nothing.
                if (closingBanner2 == null) {
                    closingBanner2 = (restartChatBanner.findViewById<View>(R.id.chat_closing_stub) as? ViewStub)
                        ?.inflate() as? ClosingBannerViewType1
                }
                closingBanner2?.setInteraction(closingBannerListener)
                closingBanner2?.setData(bannerData)
                setRestartChatBannerVisible(true)
                // The restart text and link container is hidden because the closing banner takes
                // its place.
                restartChatContainer.visibility = View.GONE
            }

            if (!isEntityAvailable) {
                // A non-null chatWindowState counts as present even when both of its texts are
                // empty; in that case the else branch hides the banner.
                chatSessionPubSubChannel.chatWindowState?.let { closedChatBannerState ->
                    isEntityAvailable = true
                    // Either text is enough. For example, an empty restartText with a non-empty
                    // linkText still fills and shows both views.
                    if (!(closedChatBannerState.restartText?.text.isNullOrEmpty()) || !(closedChatBannerState.linkText?.text.isNullOrEmpty())) {
                        restartChatText.setTextData(
                            TextDataFactory.create(
                                23,
                                closedChatBannerState.restartText,
                                defaultColor = R.color.sushi_grey_800
                            ), isMarkdown = true
                        )
                        restartChatLink.setTextData(
                            TextDataFactory.create(
                                23,
                                closedChatBannerState.linkText,
                                colorAttr = R.attr.themeColor400,
                                defaultColor = R.color.sushi_red_400
                            ), isMarkdown = true
                        )
                        restartChatContainer.setGravity(Gravity.CENTER_HORIZONTAL)
                        setRestartChatBannerVisible(true)
                        // Hides a closing banner inflated by an earlier update, since this update
                        // carried no closingCtaV1.
                        closingBanner2?.visibility = View.GONE
                    } else {
                        setRestartChatBannerVisible(false)
                    }
                }
            }
            // The flag is still false here only when neither closingCtaV1 nor chatWindowState was
            // present.
            if (!isEntityAvailable)
                setRestartChatBannerVisible(false)
            isEntityAvailable = false
            chatSessionPubSubChannel.closingCta?.let { bannerData ->
                closingText.bindTextData(
                    bannerData.title?.let { text ->
                        TextDataFactory.create(
                            23,
                            text, defaultColor = R.color.sushi_grey_900
                        )
                    }
                )
                closingPrimaryButton.setButtonData(
                    bannerData.primaryButton?.buttonData?.apply {
                        // apply writes the defaults into the received button data object itself.
                        // type falls back to outline and size to medium only where they are null.
                        type = type ?: "outline"
                        size = size ?: "medium"
                    }, R.dimen.dimen_0
                )
                closingSecondaryButton.setButtonData(bannerData.secondaryButton?.buttonData?.apply {
                    type = type ?: "outline"
                    size = size ?: "medium"
                }, R.dimen.dimen_0)
                // A click listener is installed only when the button has a click action. A click
                // sends that single action with origin TYPE_CLOSING_BUTTON.
                bannerData.primaryButton?.clickAction?.let { passThroughInfo ->
                    closingPrimaryButton.setOnClickListener {
                        fragment.performActions(listOf(passThroughInfo), ActionOrigin.TYPE_CLOSING_BUTTON)
                    }
                }
                bannerData.secondaryButton?.clickAction?.let { passThroughInfo ->
                    closingSecondaryButton.setOnClickListener {
                        fragment.performActions(listOf(passThroughInfo), ActionOrigin.TYPE_CLOSING_BUTTON)
                    }
                }
                closingSecondaryButton.compoundDrawablePadding = ChatFragmentHelper.drawablePadding
                closingPrimaryButton.compoundDrawablePadding = ChatFragmentHelper.drawablePadding
                setClosingBannerVisible(true)
                isEntityAvailable = true
            }
            if (!isEntityAvailable)
                setClosingBannerVisible(false)
            isEntityAvailable = false
            chatSessionPubSubChannel.feedback?.let { feedbackData ->
                questionView.bindTextData(TextDataFactory.create(
                    23, text = feedbackData.question,
                    defaultColor = R.color.sushi_grey_900
                ))
                // Ratings missing any of ratingValue, text, iconOn or iconOff are skipped, and a
                // null ratings list gives an empty list. Both icons are sized 60 by 60, with
                // iconOff passed before iconOn. isDefaultSelected counts only when it is true.
                feedbackRateView.setData(feedbackData.ratings?.mapNotNullTo(ArrayList<FeedbackRateUiData>()) {
                    val id = (it.ratingValue ?: return@mapNotNullTo null)
                    val text = (it.text ?: return@mapNotNullTo null)
                    val iconOn = (it.iconOn ?: return@mapNotNullTo null)
                    val iconOff = (it.iconOff ?: return@mapNotNullTo null)
                    FeedbackRateUiData(it.key, it.extraData, id.toInt(), text,
                        ImageData2(iconOff, width = 60, height = 60),
                        ImageData2(iconOn, width = 60, height = 60),
                        it.isDefaultSelected == true, false)
                } ?: ArrayList())
                // Each update passes the rating view a new FeedbackInteractionHandler built from
                // this update's feedbackData.
                feedbackRateView.setInteraction(FeedbackInteractionHandler(fragment, feedbackData))
                setCsatBannerVisible(true)
                isEntityAvailable = true
            }
            if (!isEntityAvailable)
                setCsatBannerVisible(false)
            isEntityAvailable = false
            chatSessionPubSubChannel.topExpandableBanner?.let { expandableBannerData ->
                expandableBanner?.setData(
                    ChatSDKExpandableBannerData(
                        expandableBannerData.header?.title,
                        expandableBannerData.header?.subtitle,
                        expandableBannerData.image,
                        expandableBannerData.content,
                        expandableBannerData.bgColor,
                        expandableBannerData.strokeColor,
                        expandableBannerData.isCollapsible
                    ))
                setExpandableBannerVisible(true)
                isEntityAvailable = true
            }
            if (!isEntityAvailable)
                setExpandableBannerVisible(false)
            isEntityAvailable = false
            // Only the first bottom banner is used. Its data, tag and interaction are set only
            // when it has a title, but the banner is made visible whenever one exists.
            chatSessionPubSubChannel.bottomActionableBanners?.firstOrNull()?.let { floatingBanner ->
                floatingBanner.title?.let { title ->
                    bottomActionBanner.setData(
                        BottomActionBannerData(
                            listOf(title),
                            ChatCardActionData(floatingBanner.button?.buttonData, floatingBanner.button?.clickAction),
                            floatingBanner.icon
                        )
                    )
                    bottomActionBanner.tag = floatingBanner.tag
                    // performActions is passed as a function reference, so banner button actions
                    // reach the fragment.
                    bottomActionBanner.setInteraction(BottomBannerActionListener(fragment::performActions))
                }
                setActionableBannerVisible(visible = true, isUserVisible = true)
                isEntityAvailable = true
            }
            if (!isEntityAvailable)
                setActionableBannerVisible(visible = false, isUserVisible = true)
            chatWindow.refreshMarqueeText()
            chatSessionPubSubChannel.header?.let {
                // the session's header is shown (a chat opened without a conversation's config starts with none)
                appBarLayout.visibility = View.VISIBLE
                // A null header leaves the app bar untouched and tracks MISSING_ESSENTIAL_DATA
                // with type session_header.
                headerViewHolder.bind(CuratorUiMapper.mapHeaderData(it))
            } ?: AnalyticsTracker2.trackEvent(
                "MISSING_ESSENTIAL_DATA",
                mapOf("type" to "session_header")
            )
            // The input box is shown only while the status equals ChatSessionType.chat; any other
            // or null status hides it.
            setInputBoxVisible(chatSessionPubSubChannel.status == ChatSessionType.chat)
            // The session id becomes the SDK tag, and that session's notifications are cleared. A
            // null id leaves both unchanged.
            chatSessionPubSubChannel.sessionId?.let {
                ChatSdkInitializer.sdkTag = it
                ChatNotificationHelper.clearNotifications(it) }
            updateAttachmentOptions(chatSessionPubSubChannel.partnerClientConfig)
            updateSwitchParticipant(null)
            // Only an explicit true enables compression; the compressor data from CuratorUiMapper,
            // if any, is then set on the chat window. Otherwise isCompressing is cleared and a
            // compressor that is still shown is removed from the adapter.
            if(chatSessionPubSubChannel.partnerClientConfig?.compressionEnabled == true){
                viewModel?.isCompressing = true
                CuratorUiMapper.getCompressorData()?.let { chatWindow.setCompressor(it) }
            } else {
                viewModel?.isCompressing = false
                if (chatWindow.isCompressorShown()){
                    // The compressor item is the last entry of the adapter
                    chatWindow.chatAdapter?.items?.let { data ->
                        chatWindow.chatAdapter?.removeItem(data.lastIndex)
                    }
                }
            }
            // A pending message is shown and stored only when the view model holds no clientData;
            // with clientData set, the snippet is ignored for this update. A null snippet clears
            // clientData and pendingMessage and resets the form helper.
            chatSessionPubSubChannel.inputBoxTopSnippet?.let { pendingMessage ->
                if(viewModel?.clientData == null){
                    showPendingMessage(pendingMessage.subtitle, pendingMessage.title, pendingMessage.buttons)
                    viewModel?.pendingMessage = pendingMessage
                }
            } ?: kotlin.run {
                viewModel?.clientData = null
                viewModel?.pendingMessage = null
                formHelper?.reset()
            }
        }
    }
}
