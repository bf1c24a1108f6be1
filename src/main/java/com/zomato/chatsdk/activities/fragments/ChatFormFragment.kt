package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.utils.helpers.ChatFormHelper
import com.zomato.chatsdk.utils.media.MediaHelper

/**
 * The chat window's form page (the child the window tags "ChatFormFragment"): its media fields are filled through
 * [mediaHelper], the field being filled named by [currentInputId], as the new-ticket page's are.
 */
class ChatFormFragment : Fragment() {
    val formHelper = ChatFormHelper()

    /** The media field the picker or camera was opened for. */
    var currentInputId: String? = null

    val mediaHelper = MediaHelper(object : MediaHelper.MediaCallback {
        override fun clearSelectedMedia() {
            currentInputId?.let { formHelper.clearMedia(it) }
        }

        override fun getMediaConfig() = currentInputId?.let { formHelper.getMediaInputConfig(it) }

        override fun onMediaSelected(filePaths: List<String>) {
            currentInputId?.let { formHelper.addMedia(it, filePaths) }
        }
    })

    /** The media launchers' results go to the field being filled. */
    val mediaHandler: MediaHelper
        get() = mediaHelper
}
