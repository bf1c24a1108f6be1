/*
 * Opens a media preview from the chat window. For videos it hides the keyboard and passes the URL
 * and key to the fragment listener's video player, with no component id. Every other molecule type
 * opens the expanded image from the stored view with the given transition name.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MediaPreviewAction(
    view: ZRoundedImageView,
    val mediaType: MoleculeType,
    val url: String?,
    val mediaKey: String?,
    val transitionName: String?
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    val view: View = view

    override fun invoke(fragment: ChatMainWindowFragment) {
        if (mediaType == MoleculeType.VIDEO) {
            hideKeyboard(fragment, fragment.context)
            fragment.listener?.openVideoPlayer(null, url, mediaKey)
        } else {
           fragment.openExpandedImage(view, url, transitionName)
        }
    }
}
