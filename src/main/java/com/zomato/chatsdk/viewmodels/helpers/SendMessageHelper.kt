package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.repositories.data.DocumentMessageRequest
import com.zomato.chatsdk.repositories.data.ItemsMessageRequest

/** Sends a ticket chat's attachments one request each, through the window's view model ([listener]). */
class SendMessageHelper(private val fragment: ChatMainWindowFragment) {

    /** What sends the requests: the chat's pictures and videos, and its documents. */
    interface Listener {
        fun sendItemsMessage(request: ItemsMessageRequest)
        fun sendDocumentMessage(request: DocumentMessageRequest)
    }

    /** The window's view model, while it has one. */
    val listener: Listener?
        get() = fragment.viewModel
}
