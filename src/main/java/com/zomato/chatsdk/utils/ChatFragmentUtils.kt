package com.zomato.chatsdk.utils

import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.base.ImageViewerConfig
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

    /** The attachment panel [fragment] was closed: its page is taken away (if it is still shown). */
    @JvmStatic
    fun onAttachmentRemoved(fragment: AddAttachmentFragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
