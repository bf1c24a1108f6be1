package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.network.response.ChatFeatureConfig
import com.zomato.chatsdk.chatcorekit.network.response.FailedMessagesConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The chat window's settings from the chat configuration: which bubble features are on, the theme's
 * colours, the placeholders of attachments and documents, and how media and emails are shown. Unset
 * values leave the defaults the curator applies (features on, no theme colours).
 */
object ChatConfigHolder {
    /** The feature switches and failed-message settings are [ChatConstants]' own. */
    val featureConfig: ChatFeatureConfig? get() = ChatConstants.featureConfig
    var chatTheme: ChatThemeConfig? = null
    val failedMessageConfig: FailedMessagesConfig? get() = ChatConstants.defaultFailedConfig
    var attachmentConfig: PlaceholderConfig = PlaceholderConfig()
    var documentConfig: PlaceholderConfig = PlaceholderConfig()

    /** Lines of an email's body shown before it is expanded. */
    var emailCollapsedLines: Int = 3

    /** Whether received photos, videos and audio are downloaded without a tap. */
    var isAutoDownloadEnabled: Boolean = false

    data class ChatThemeConfig(val theme: ChatTheme? = null) : Serializable

    /**
     * The colours of the bubbles' timestamps and of the system (session) bubbles, of the sender's and receiver's
     * bubbles, of the option widgets, of the banners and of the header.
     */
    data class ChatTheme(
        val timestampConfig: TextConfig? = null,
        val systemBubbleConfig: BubbleConfig? = null,
        val bubbleColors: BubbleColors? = null,
        val widgetColors: WidgetColors? = null,
        val bannerColors: BannerColors? = null,
        val headerTheme: HeaderTheme? = null,
    ) : Serializable

    /** The window header's colours: its title's. */
    data class HeaderTheme(val titleTheme: TextConfig? = null) : Serializable

    /** The window's banners' text, accent (button) and background colours. */
    data class BannerColors(
        val textColor: ColorData? = null,
        val primaryColor: ColorData? = null,
        val bgColor: ColorData? = null,
    ) : Serializable

    data class BubbleColors(val sender: BubbleColorConfig? = null, val receiver: BubbleColorConfig? = null) : Serializable

    /** One side's bubble: its timestamp's and border's colours. */
    data class BubbleColorConfig(val timestampColor: ColorData? = null, val borderColor: ColorData? = null) : Serializable

    /** The option widgets' colours: the option row's and the options' text colour. */
    data class WidgetColors(val optionColors: OptionColors? = null, val optionTextColors: TextConfig? = null) : Serializable

    /** An option row's icon background, its dialog's call-to-action text and the order snippet's background. */
    data class OptionColors(
        val iconBgColor: ColorData? = null,
        val ctaTextColor: ColorData? = null,
        val snippetBgColor: ColorData? = null,
    ) : Serializable

    data class TextConfig(val textColor: ColorData? = null) : Serializable

    data class BubbleConfig(val bgColor: ColorData? = null) : Serializable

    /** The image shown for a file until it is downloaded. */
    data class PlaceholderConfig(val placeholderImage: ImageData? = null) : Serializable
}
