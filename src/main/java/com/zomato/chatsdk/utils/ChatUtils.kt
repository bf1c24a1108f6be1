package com.zomato.chatsdk.utils

import android.content.Context
import android.text.Html
import android.webkit.MimeTypeMap
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.utils.helpers.HtmlImageException
import com.zomato.chatsdk.utils.helpers.HtmlTagException
import com.zomato.ui.atomiclib.data.ColorData
import java.io.File
import java.util.UUID

/** The chat SDK's own helpers for the window and its view model: ids, upload keys, files and spacing. */
object ChatUtils {

    /** An email body's pictures are not loaded: the html conversion stops (HtmlImageException) and the raw body is kept. */
    @JvmStatic
    val htmlImageGetter: Html.ImageGetter = Html.ImageGetter { throw HtmlImageException() }

    /** A tag the html conversion does not know stops it (HtmlTagException), and the raw body is kept. */
    @JvmStatic
    val htmlTagHandler: Html.TagHandler = Html.TagHandler { _, _, _, _ -> throw HtmlTagException() }

    /** The bottom text's tap listener of the chat on each live topic. */
    val bottomTextListeners: MutableMap<String, BottomTextSnippet.Listener> = java.util.concurrent.ConcurrentHashMap()

    /** Attaches [listener] to the chat on [topic]; a null listener detaches the one there. */
    @JvmStatic
    fun attachBottomTextSnippet(listener: BottomTextSnippet.Listener?, topic: String) {
        if (listener == null) bottomTextListeners.remove(topic) else bottomTextListeners[topic] = listener
    }

    /** A new client-side id for a message the user sends. */
    @JvmStatic
    fun generateMessageId(): String = UUID.randomUUID().toString()

    /** The key an image of message [messageId] in chat [chatId] is uploaded under. */
    @JvmStatic
    fun getImageMediaKey(messageId: String?, chatId: String?): String = "image_${chatId.orEmpty()}_${messageId.orEmpty()}"

    /** The key a video (or any other file) of message [messageId] in chat [chatId] is uploaded under. */
    @JvmStatic
    fun getVideoMediaKey(messageId: String?, chatId: String?): String = "video_${chatId.orEmpty()}_${messageId.orEmpty()}"

    /** What the device says of the file at [filePath]: its name, size and kind; null when there is no such file. */
    @JvmStatic
    fun createMediaMetaData(filePath: String?): MediaMetaData? {
        val file = filePath?.let { File(it) }?.takeIf { it.isFile } ?: return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        val mediaType = when {
            mimeType == null -> null
            mimeType.startsWith("image/") -> MediaType.IMAGE
            mimeType.startsWith("video/") -> MediaType.VIDEO
            mimeType == "application/pdf" -> MediaType.PDF
            else -> null
        }
        return MediaMetaData(
            mediaType = mediaType,
            fileName = file.name,
            fileSize = file.length(),
            isLocal = true,
            isVideo = mediaType == MediaType.VIDEO,
            filePath = file.absolutePath,
            localFilePath = file.absolutePath,
            // where the media is: here the file itself, which a sent message uploads from
            url = file.absolutePath,
        )
    }

    /** The text colour of the window's top banners (no network, no agent). */
    @JvmStatic
    fun getBannerTextColor(): ColorData = ChatColors.primaryTextColor()

    /** The window's side spacing, start and end. */
    @JvmStatic
    fun getPaddingStart(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    @JvmStatic
    fun getPaddingEnd(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
}
