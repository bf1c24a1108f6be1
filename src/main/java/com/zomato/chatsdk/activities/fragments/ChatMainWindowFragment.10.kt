package com.zomato.chatsdk.activities.fragments

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.CtaBannerData
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatWindowHelperCallback
import com.zomato.chatsdk.chatcorekit.network.response.BotResponseConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionsConfig
import com.zomato.chatsdk.chatcorekit.network.response.CtaBannerResponse
import com.zomato.chatsdk.chatcorekit.network.response.IncomingMessageData
import com.zomato.chatsdk.chatcorekit.network.response.SenderType
import com.zomato.chatsdk.chatcorekit.tracking.ChatSdkTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BotMessageData
import com.zomato.chatsdk.chatuikit.data.CtaButtonData
import com.zomato.chatsdk.chatuikit.data.TypingUserData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentOptionData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatCurator
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.ChatUiHelper
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewModelCallback
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttMessageListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRTLSupportedText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttMessageListener, ChatItemViewHolder.Interaction,
    ChatWindowHelperCallback, ChatViewModelCallback {

    companion object

    var viewModel: ChatMainViewModel? = null
    var listener: Listener? = null
    var bottomTextSnippet: BottomTextSnippet? = null
    var senderType: SenderType? = null
    lateinit var chatWindow: ChatWindow
    lateinit var chatFormLayout: LinearLayout
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var restartChatProgressBar: ProgressBar
    lateinit var appBarLayout: AppBarLayout
    lateinit var quickPills: QuickPillsSnippet
    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var restartChatBanner: FrameLayout
    lateinit var closingBanner: LinearLayout
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    lateinit var topInfoBanner: TopInfoBannerSnippet
    var expandableBanner: ExpandableBanner? = null
    lateinit var closingBanner2: ClosingBannerViewType1
    lateinit var inputLayout: FrameLayout
    lateinit var chatInputSnippet: ChatInputSnippet
    var botResponse: BotResponseConfig? = null

    fun onResponseReceived(data: IncomingMessageData) {
        // The timestamp is used as the delay in milliseconds. When it is null the message is
        // handled at once; otherwise, even a zero delay, handling is posted to the main thread and
        // dropped if the lifecycle is destroyed before the delay ends.
        val delayMillis = data.timestamp()?.toLong()
        if (delayMillis != null) {
            // Handle the message after the requested delay
            lifecycleScope.launch(Dispatchers.Main) {
                delay(delayMillis)
                handleIncomingMessage(data)
            }
        } else {
            handleIncomingMessage(data)
        }
    }

    fun clearChatItems() {
        // A null typingUsersState value gives a null list, so clear() is skipped.
        val list = viewModel?.typingUsersState?.value as MutableList<TypingUserData>?
        list?.clear()
        // The same list instance, now emptied in place, is passed back through typingUsersState.
        viewModel?.typingUsersState?.m(list)
    }

    fun updateAttachmentOptions(chatActions: ChatActionsConfig?) {
        with(chatInputSnippet) {

            setLeftButtonVisibility(ChatUiHelper.isLeftButtonVisible(chatActions))

            val attachmentOptions = ChatSdkConfig.attachmentOptions

            val updatedOptions = buildList<AttachmentOptionData> {

                // Icon order follows ChatSdkConfig.attachmentOptions. A null chatActions disables
                // nothing, since each check only skips on an explicit true.
                attachmentOptions?.forEach {
                    when (it.type()) {
                        "camera" -> {
                            if (chatActions?.cameraDisabled() != true) {
                                add(AttachmentOptionData(AttachmentType.CAMERA, it.iconData(), null))
                            }
                        }

                        "gallery" -> {
                            if (chatActions?.galleryDisabled() != true) {
                                add(AttachmentOptionData(AttachmentType.LIBRARY, it.iconData(), null))
                            }
                        }

                        "audio" -> {
                            if (chatActions?.audioDisabled() != true) {
                                add(AttachmentOptionData(AttachmentType.AUDIO, it.iconData(), null))
                            }
                        }

                        "location" -> {
                            if (chatActions?.locationDisabled() != true) {
                                add(AttachmentOptionData(AttachmentType.LOCATION, it.iconData(), null))
                            }
                        }

                        else -> ChatSdkTracker.trackEvent("UNKNOWN_PREVIEW_ATTACHMENT_ICON", it.type())
                    }
                }
            }

            // The container is shown even when no option survives the filtering.
            optionsContainer?.let { container ->
                container.visibility = View.VISIBLE
                // Old icons are removed first so repeated calls don't stack duplicates.
                container.removeAllViews()

                updatedOptions.forEach { option ->
                    ZIconFontTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            iconSize,
                            iconSize
                        )

                        gravity = Gravity.CENTER

                        setRTLSupportedText(
                            ZTextData.create(ZTextData.DEFAULT, option.iconData)
                        )

                        // Falls back to fallbackColor when the input box colors give no text
                        // color.
                        setTextColor(
                            resolveColor(context, messageInputBoxColors?.textColor)
                                ?: AtomicUiKit.getColor(fallbackColor)
                        )

                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ChatUiKit.getDimension(R.dimen.size18)
                        )

                        setOnClickListener {
                            onAttachmentOptionClicked(option)
                        }
                        container.addView(this)
                    }
                }
            }

            // Audio is offered unless disabled for this chat and when enabled in the config
            val isAudioEnabled = if (chatActions?.audioDisabled() != true) {
                ChatSdkConfig.featureConfig.isAudioInputEnabled() == true ||
                    ChatSdkConfig.audioConfig?.enabled() == true
            } else {
                false
            }

            // The text snippet and the right icon both follow isAudioEnabled so the two stay
            // consistent.
            bottomTextSnippet?.setAudioWhenTextFieldEmpty(isAudioEnabled)
            setRightIconType(
                if (isAudioEnabled) ChatInputSnippet.RightIconType.AUDIO_ICON else ChatInputSnippet.RightIconType.SEND_ICON
            )
        }
    }

    fun updateViewVisibility(hideAll: Boolean) {
        // With hideAll the app bar is hidden and the progress bar shown; otherwise the reverse.
        // Every other view below is hidden either way, and callers must show the ones they need.
        appBarLayout.visibility = if (hideAll) View.GONE else View.VISIBLE
        chatWindow.visibility = View.GONE
        inputLayout.visibility = View.GONE
        setProgressBarVisibility(if (hideAll) View.VISIBLE else View.GONE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
        chatFormLayout.visibility = View.GONE
    }

    fun getBotIdleTimeout(): Long {
        // Non-bot senders always get the default, even when botResponse is set.
        return if (senderType == SenderType.bot) {
            botResponse?.idleTimeout()
                ?: ChatSdkConfig.botIdleTimeoutDefault
        } else {
            ChatSdkConfig.botIdleTimeoutDefault
        }
    }

    fun getBotResponseTimeout(): Long {
        return if (senderType == SenderType.bot) {
            // Same rule as the idle timeout: only bot senders read botResponse.
            botResponse?.responseTimeout()
                ?: ChatSdkConfig.botResponseTimeoutDefault
        } else {
            ChatSdkConfig.botResponseTimeoutDefault
        }
    }

    fun getMainActivityInitId(): String? {
        return viewModel?.initData?.id
    }

    fun getLastBotMessage(): BotMessageData? {
        return if (senderType == SenderType.bot) {
            // Non-bot senders never get a last message, even if the window holds one.
            chatWindow.getLastZiaMessage()
        } else {
            null
        }
    }

    fun getBotRetryCount(): Int {
        return if (senderType == SenderType.bot) {
            // A bot with no retryCount gets 1, not ziaRetryCountDefault, which only non-bot
            // senders get.
            botResponse?.retryCount() ?: 1
        } else {
            ChatSdkConfig.ziaRetryCountDefault
        }
    }

    fun showCtaBanner(buttonsData: CtaBannerResponse) {
        // No banner is built when no listener is attached.
        listener?.let {
            val snippet = CtaBannerData(
                title = buttonsData.getTitle(),
                subtitle = buttonsData.subtitle(),
                ctaButton = buttonsData.buttons()?.mapNotNullTo(ArrayList()) {
                    // Buttons missing either buttonData or actionBody are dropped. A null
                    // buttons() leaves ctaButton null rather than empty.
                    val buttonData = it.buttonData()
                    val actionBody = it.actionBody()
                    if (buttonData != null && actionBody != null) {
                        CtaButtonData(buttonData, actionBody)
                    } else null
                },
                optionsList = ChatCurator.curateOptions(0, buttonsData.options(), null),
                footerButton = buttonsData.footerButton(),
                image = buttonsData.getImage()
            )
            it.openCtaBanner(snippet)
        }
    }
}
