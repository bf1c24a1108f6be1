package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputConfig
import com.zomato.chatsdk.utils.media.MediaHelper

/**
 * The chat window's form page (the window finds it by the tag "ChatFormFragment"); only what the merged result
 * callbacks reach is here: its media field's picks, which come back through [mediaHelper].
 */
class ChatFormFragment : Fragment() {

    /** What the form's media field takes (source, content types, how many). */
    var mediaInputConfig: MediaInputConfig? = null

    /** Paths of the files picked for the media field. */
    val selectedMedia = ArrayList<String>()

    val mediaHelper = MediaHelper(object : MediaHelper.MediaCallback {
        override fun clearSelectedMedia() = selectedMedia.clear()

        override fun getMediaConfig(): MediaInputConfig? = mediaInputConfig

        override fun onMediaSelected(filePaths: List<String>) {
            selectedMedia.addAll(filePaths)
        }
    })

    /** The picker's result handler, as the media result group names it. */
    val mediaHandler: MediaHelper
        get() = mediaHelper
}
