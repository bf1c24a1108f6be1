/*
 * Opens the preview for a tapped chat message, reading the URL, key and component id from the
 * message itself. For videos it hides the keyboard first and passes them to the listener's video
 * player, which does nothing if the fragment has no listener. Any other media type opens the
 * expanded image from the stored view, using the given transition name.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MediaPreviewClickAction(
    view: ZRoundedImageView,
    val message: ChatItem,
    val transitionName: String
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    val view: View = view

    override fun invoke(fragment: ChatMainWindowFragment) {
        if (message.mediaType == MediaType.VIDEO) {
            val url = message.image.url
            val key = message.key
            val componentID = message.mediaMetaData?.componentId
            hideKeyboard(fragment, fragment.context)
            fragment.listener?.openVideoPlayer(componentID, url, key)
        } else {
            val url = message.image.url
            fragment.openExpandedImage(view, url, transitionName)
        }
    }
}
