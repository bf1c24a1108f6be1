/*
 * Handles a tap on one attachment type in the chat window. Depending on the type's ordinal, it
 * opens the camera, the gallery or a PDF document picker on the given fragment. It then logs a
 * click event and, if the fragment is still attached to a live activity, notifies that activity
 * when it implements the chat window listener. The type, source tag and parent message are kept
 * from construction and passed unchanged to that callback. The camera and gallery limits are a
 * shared maximum minus the items already held in the view model's typingUsersState list.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.AttachmentData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType
import com.zomato.chatsdk.utils.ChatConstants
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AttachmentTypeSelectAction(
    val parentMessage: ChatMessageMeta?,
    val attachmentType: ChatMoleculeType,
    val sourceTag: String,
    mediaUrls: ArrayList<String>
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    val mediaUrls: List<String> = mediaUrls

    override fun invoke(fragment: ChatMainWindowFragment) {
        // The branches match on ordinal position, so reordering the ChatMoleculeType constants
        // changes which picker opens. Ordinals other than 1, 2 and 5 open nothing but still reach
        // the tracking and listener steps below.
        when (attachmentType.ordinal) {
            1 -> {
                val imageAttachmentCount = ChatConstants.maxAttachmentCount
                val galleryItemSize =
                    fragment.viewModel?.typingUsersState?.value?.size
                        ?: 0
                // Example: with a maximum of 10 and 3 items already held, the camera may add 7. A
                // missing view model or list counts as 0 items.
                val remainAddAttachmentCount = imageAttachmentCount - galleryItemSize
                fragment.openCamera(
                    maxSelectionCount = remainAddAttachmentCount
                )
            }
            2 -> {
                val imageAttachmentCount = ChatConstants.maxAttachmentCount
                val galleryItemSize =
                    fragment.viewModel?.typingUsersState?.value?.size
                        ?: 0
                // Items already held that came from the gallery are added back to the limit,
                // because the gallery opens with mediaUrls preselected. Example: a maximum of 10
                // with 4 held, 3 of them from the gallery, gives 6 + 3 = 9.
                val postGalleryCount =
                    fragment.viewModel?.typingUsersState?.value
                        ?.count {
                            val temp = it as? AttachmentData
                            temp?.source == UploadSource.GALLERY
                        } ?: 0

                val remainAddAttachmentCount = imageAttachmentCount - galleryItemSize

                fragment.openGallery(
                    maxSelectionCount = postGalleryCount + remainAddAttachmentCount,
                    selectedMediaList = mediaUrls as ArrayList<String>,
                    isMultiSelect = true
                )
            }
            5 -> {
                val mimeTypes = listOf("application/pdf")
                fragment.documentPicker.pickDocuments(fragment.resultListener, mimeTypes)
            }
            else -> Unit
        }

        // Runs for every ordinal, including those that opened no picker.
        AnalyticsTracker2.trackEvent(
            "CLICKED_ATTACHMENT_TYPE",
            mapOf(
                "var1" to attachmentType.toString(),
                "source" to "ticketingInputSnippet"
            )
        )

        // The listener call is skipped when the fragment is detached or its activity is missing,
        // finishing or destroyed.
        val finalFragment = if (!fragment.isAdded) null else fragment
        if (finalFragment != null) {
            val activity = finalFragment.activity
            if (activity != null && !activity.isFinishing and !activity.isDestroyed) {
                (activity as? AddAttachmentFragment.ChatWindowListener)
                    ?.onAttachmentTypeClicked(attachmentType, sourceTag, parentMessage)
            }
        }
    }
}
