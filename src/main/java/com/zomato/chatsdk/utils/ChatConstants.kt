package com.zomato.chatsdk.utils

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatcorekit.network.response.ChatAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatAttachmentOption
import com.zomato.chatsdk.chatcorekit.network.response.ChatFeatureConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextItemData
import com.zomato.chatsdk.chatcorekit.network.response.FailedMessagesConfig
import com.zomato.chatsdk.chatcorekit.network.response.MediaStatusResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageInfoConfig

/** The chat SDK's app identity and feature switches, for the chat configuration the SDK loads (nothing fills them yet). */
object ChatConstants {
    class FeatureFlag(val enabled: Boolean)

    var appName = ""
    var appScheme = ""
    var appPackage = ""
    var baseUrl = ""
    var webBaseUrl = ""
    var themeName = ""
    var featureFlag: FeatureFlag? = null

    /** The chat's settings from its config call (null until it answers). */
    val chatConfig: MediaStatusResponse?
        get() = ChatSDKState.config

    /** The chat's theme, as [ChatConfigHolder] holds it. */
    val chatTheme: ChatConfigHolder.ChatTheme? get() = ChatConfigHolder.chatTheme?.theme

    /** The open conversation's kind and version; null until the chat's state is loaded. */
    var sessionInfo: ChatSessionInfo? = null
    var sessionConfig: ChatSessionConfig? = null
    var featureConfig = ChatFeatureConfig()
    var messageInfoConfig: MessageInfoConfig? = null
    var defaultFailedConfig: FailedMessagesConfig? = null

    /** The attachment options' icons, labels and switches, one per picker. */
    var audioConfig = ChatAttachmentConfig()
    var cameraConfig = ChatAttachmentConfig()
    var libraryConfig = ChatAttachmentConfig()
    var contactConfig = ChatAttachmentConfig()
    var locationConfig = ChatAttachmentConfig()
    var pdfConfig = ChatAttachmentConfig()

    /** The input's attachment icons, in the order they are shown. */
    var attachmentOptions: List<ChatAttachmentOption>? = null
    var inputHintText: String? = null

    /** The line under the input when an action that sets it gives none. */
    var fallbackBottomTextData: ChatTextItemData? = null
    var typingIndicatorEnabled = true

    /** Attachments one message may carry. */
    var maxAttachmentCount = 5

    /** The widest a sent video is re-encoded to, in pixels (a wider one is scaled down). */
    var maxVideoWidth = 720

    /** A bot's wait for the user (idle) and for its own answer, in milliseconds, and its retries, when the bot names none. */
    var botIdleTimeoutDefault = 60_000L
    var botResponseTimeoutDefault = 30_000L
    var ziaRetryCountDefault = 1

    /** Failed MQTT connects in a row after which the chat starts reconnecting. */
    var mqttRetryLimit = 3

    /** Whether the chat's optional views are on, and whether the window asks for its permissions before using them. */
    var featureEnabled = false
    var permissionRequired = false

    /** Whether the audio, text and attachment bubbles may fetch the values they show from the chat's cache. */
    var audioBubbleCacheEnabled = false
    var textBubbleCacheEnabled = false
    var moleculeCacheEnabled = false

    /** The pickers' accepted files: the gallery's and the camera's media types, the document picker's MIME types and size cap. */
    var galleryTypes: List<String> = listOf("image", "video")
    var imageTypes: List<String> = listOf("image")
    var allowedMimeTypes: List<String> = listOf("application/pdf")
    var maxFileSize = 10L * 1024 * 1024
    var maxFileSizeMessage: String? = null

    /** A picked video's trim bounds when the prompt gives none, in milliseconds. */
    var defaultStartTime = 0L
    var defaultEndTime = 30_000L

    /** The image viewer's tags for gallery and camera pictures when a bot's prompt gives none. */
    val DEFAULT_GALLERY_TAGS: List<String> = listOf("gallery")
    val DEFAULT_CAMERA_TAGS: List<String> = listOf("camera")

    /** The window's system line once connected (none), and while it connects. */
    const val DEFAULT_MESSAGE = ""
    val CHAT_CONNECTING_MESSAGE: String
        get() = ChatSDKInit.application.getString(R.string.chat_sdk_connecting)

    /** Stored messages older than this many hours are dropped when the window opens. */
    const val CHAT_SYNC_DATABASE_MESSAGES_OLDER_THAN_HOURS = 72L
    const val CHAT_ENABLE_ASYNC_IMAGE_COMPRESSION = true

    /** Lost connections in a row after which the chat's callback screen stops waiting and reports itself offline. */
    const val MAX_RECONNECT_ATTEMPTS = 3

    /** The title of the dialog that asks for a permission the chat needs, and of the one after it was denied. */
    const val PERMISSION_DIALOG_TITLE = "Allow access to continue"
    const val PERMISSION_DIALOG_TITLE_DENIED = "Access was denied. Allow it from the app's settings"

    /** How long after the connection drops, with polling still on, the window shows it is refreshing. */
    const val DISCONNECT_WAIT_MS = 3_000L

    /** How long the callback screen shows its "connected" mark. */
    const val CONNECTED_INDICATOR_WAIT_MS = 2_000L

    /** Whether buffered chat events are sent in batches, and how often. */
    const val FLUSH_ENABLED = true
    const val FLUSH_INTERVAL_MS = 5_000L

    /** How long after the messaging connection is back the window stops showing it is refreshing. */
    var refreshStateTimeout = 5_000L

    /** Whether polling stays off while the device has a connection (the live updates are expected then). */
    var pollingDisabledWhenConnected = false
}
