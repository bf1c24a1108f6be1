/*
 * Builds the chat window's error visuals: an inline retry banner and full-screen notices for
 * downtime, load failure and no network. Colours come from ChatColors, and strings come from the
 * application's resources through ChatSdkInitializer, so the SDK must be initialised before any
 * call. Every retry button shares the one style set in createRetryButton.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ErrorBannerData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentViewData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2

object ErrorStateFactory {
    /**
     * Non-retryable errors show errorText and always carry a retry button, and showRetryButton is
     * ignored on that path. Retryable errors show retryableErrorText and get the button only when
     * showRetryButton is true. Both banners use id 100 and the accent colour for the icon.
     */
    fun createRetryState(
        isRetryable: Boolean,
        showRetryButton: Boolean,
        errorText: TextData2?,
        retryableErrorText: TextData2?,
    ): ErrorBannerData = if (!isRetryable) {
        ErrorBannerData(
            bannerId = 100,
            title = errorText,
            icon = IconData(
                _code = "e9b5",
                color = ChatColors.accentColor(),
            ),
            button = createRetryButton(ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_sdk_retry)),
            bgColor = ChatColors.backgroundColor(),
        )
    } else {
        ErrorBannerData(
            bannerId = 100,
            title = retryableErrorText,
            icon = IconData(
                _code = "e82c",
                color = ChatColors.accentColor(),
            ),
            button = if (showRetryButton) createRetryButton(
                ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_sdk_retry)
            ) else null,
            bgColor = ChatColors.backgroundColor(),
        )
    }

    /**
     * Gives an outline, small button whose text and border take the accent colour on the
     * background colour. Each call returns a new ButtonData.
     */
    fun createRetryButton(text: String) =
        ButtonData().apply {
            type = "outline"
            this.text = text
            color = ChatColors.accentColor()
            bgColor = ChatColors.backgroundColor()
            borderColor = ChatColors.accentColor()
            size = "small"
        }

    /** The chat window's full-screen state while the chat is down: a notice without a retry. */
    fun createDowntimeScreen(): ChatSDKNoContentViewData =
        ChatSDKNoContentViewData(title = string(R.string.chat_sdk_downtime_title), message = string(R.string.chat_sdk_downtime_message))

    /** The chat window's full-screen state when loading the chat failed, with a retry. */
    fun createErrorScreen(): ChatSDKNoContentViewData =
        ChatSDKNoContentViewData(
            title = string(R.string.chat_sdk_error_title),
            message = string(R.string.chat_sdk_error_message),
            buttonData = createRetryButton(string(R.string.chat_sdk_retry)),
        )

    /** The chat window's full-screen state without a network, with a retry. */
    fun createNoNetworkScreen(): ChatSDKNoContentViewData =
        ChatSDKNoContentViewData(
            title = string(R.string.chat_sdk_no_network_title),
            message = string(R.string.chat_sdk_no_network_message),
            buttonData = createRetryButton(string(R.string.chat_sdk_retry)),
        )

    /**
     * The string is looked up in the application's resources again at every call.
     */
    private fun string(id: Int): String = ChatSdkInitializer.requireApplication().resources.getString(id)
}
