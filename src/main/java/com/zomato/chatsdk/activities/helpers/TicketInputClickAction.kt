/*
 * Opens the attachment shown in a ticket input snippet, choosing the viewer by the attachment
 * type's ordinal. Ordinal 2 opens the file URL through the action router, 1 opens the video player
 * and 0 opens the expanded image. Any other ordinal does nothing.
 */
package com.zomato.chatsdk.activities.helpers

import android.net.Uri
import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.AttachmentData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TicketInputClickAction(
    snippet: TicketInputSnippet,
    val message: AttachmentData
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    val view: View = snippet
    override fun invoke(fragment: ChatMainWindowFragment) {
        val message = message
        when (message.type.ordinal) {
            2 -> {
                // The file opens only while the fragment is attached and its activity is present
                // and neither finishing nor destroyed; otherwise the tap is ignored.
                val finalFragment = if (!fragment.isAdded) null else fragment
                if (finalFragment != null) {
                    val activity = finalFragment.activity
                    if (activity != null && !activity.isFinishing and !activity.isDestroyed) {
                        val uri = Uri.parse(message.url)
                        ChatActionRouter.openFile(activity, uri)
                    }
                }
            }
            1 -> {
                val componentID = message.componentId.toInt()
                // The keyboard is hidden before the player opens, and the video is identified by
                // its component id and URL with no media key.
                hideKeyboard(fragment, fragment.context)
                fragment.listener?.openVideoPlayer(componentID, message.url, null)
            }
            0 -> {
                // The URL doubles as the transition name, so the expanded-image transition is
                // keyed by the attachment's URL.
                fragment.openExpandedImage(view, message.url, message.url)
            }
            else -> {}
        }
    }
}
