package com.zomato.chatsdk.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ImageViewerConfig
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputConfig
import com.zomato.chatsdk.chatuikit.data.ImageUploadItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.viewmodels.helpers.PendingUpload
import com.zomato.ui.atomiclib.data.image.ImageData
import java.security.MessageDigest

/**
 * The chat screens' helpers that compare a message's sender with the signed-in chat user and name an upload.
 */
object ChatFragmentUtils {

    /** Whether a message or read receipt of sender [senderId] (of client kind [ownerType]) is the signed-in user's. */
    @JvmStatic
    fun isCurrentUser(ownerType: Int?, senderId: String?): Boolean {
        val user = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData()
        return ownerType == user.clientId && senderId == user.userId
    }

    /** Whether a typing event of [userId] (named [senderName]) is the signed-in user's own. */
    @JvmStatic
    fun isSelfTyping(userId: String?, senderName: String?): Boolean {
        val user = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData()
        return if (userId != null) userId == user.userId else senderName != null && senderName == user.userName
    }

    /** The hash an upload of message [messageId] in session [sessionId] is stored under: SHA-256 of both, in hex. */
    @JvmStatic
    fun getFileHash(messageId: String?, sessionId: String?): String =
        MessageDigest.getInstance("SHA-256")
            .digest("${sessionId.orEmpty()}:${messageId.orEmpty()}".toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** The photo preview's setup for a prompt's [tags] (or the picker's defaults). */
    fun getImageViewerConfig(tags: List<String>): ImageViewerConfig = ImageViewerConfig(tags)

    /** Shows [fragment]'s photos again from the page the preview was opened at (if its pages are made). */
    @JvmStatic
    fun openPreview(fragment: ImagePreviewFragment) {
        if (!fragment.isAdded || fragment.view == null) return
        fragment.viewPager.setCurrentItem(fragment.currentItemIndex, false)
    }

    /** The attachment panel [fragment] was closed: its page is taken away (if it is still shown). */
    @JvmStatic
    fun onAttachmentRemoved(fragment: AddAttachmentFragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** The pictures picked from [source] (the first [lastIndex] + 1 of [uploads]) as items to attach. */
    @JvmStatic
    fun buildUploadItems(context: Context?, uploads: List<PendingUpload>, lastIndex: Int, source: UploadSource?): List<ImageUploadItem> =
        createAttachments(context, uploads, lastIndex, source)

    /**
     * The files picked (the first [lastIndex] + 1 of [uploads]) as items to attach: each with its content type (from
     * the device's resolver, else its extension), its kind and, for a file on the device, its name and size.
     */
    @JvmStatic
    fun createAttachments(context: Context?, uploads: List<PendingUpload>, lastIndex: Int, source: UploadSource?): List<ImageUploadItem> =
        uploads.take(lastIndex + 1).map { upload ->
            val meta = ChatUtils.createMediaMetaData(upload.uri) ?: MediaMetaData(isLocal = true)
            val mimeType = context?.contentResolver?.getType(Uri.parse(upload.uri))
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(upload.uri.substringAfterLast('.', "").lowercase())
            meta.mimeType = mimeType
            meta.mediaType = meta.mediaType ?: when {
                mimeType == null -> null
                mimeType.startsWith("image/") -> MediaType.IMAGE
                mimeType.startsWith("video/") -> MediaType.VIDEO
                mimeType == "application/pdf" -> MediaType.PDF
                else -> null
            }
            meta.localUri = upload.uri
            meta.sourceUri = upload.uri
            meta.fileName = meta.fileName ?: Uri.parse(upload.uri).lastPathSegment
            ImageUploadItem(upload.id, upload.uri, source, meta.mediaType, meta, ImageData(url = upload.uri))
        }

    /** A gallery picker for the kinds of media [allowedTypes] names ("image", "video" or a content type). */
    @JvmStatic
    fun getMediaPickerConfig(allowedTypes: List<String>): MediaInputConfig =
        MediaInputConfig(source = "gallery", mimeTypes = allowedTypes.map { if ('/' in it) it else "$it/*" })
}
