/*
 * Turns a rating picked in the row into a chat action: the window is marked as submitting, then
 * the view model sends a payload built from the row's question and the picked item.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment.Companion.setFeedbackSubmitting
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRateResponse
import com.zomato.chatsdk.chatuikit.data.FeedbackRateUiData
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.views.FeedbackRateView

/**
 * The session's rating row ([feedbackData]): a chosen rating goes to the chat as an action, the row showing it is
 * being sent meanwhile.
 */
class FeedbackInteractionHandler(
    private val fragment: ChatMainWindowFragment,
    private val feedbackData: FeedbackRateResponse,
) : FeedbackRateView.Listener {
    override fun onItemSelected(item: FeedbackRateUiData) {
        // With no view model, nothing is marked or sent, so the row is never left showing a send
        // that did not happen.
        val viewModel = fragment.viewModel ?: return
        fragment.setFeedbackSubmitting(true)
        // The payload's "type" is always "feedback". The question comes from the row's response,
        // not from the item, and "rating" carries the item's id beside its key and extra data.
        viewModel.sendRequestAction(
            ChatActionContent(
                payload = mapOf(
                    "type" to "feedback",
                    "question" to feedbackData.question,
                    "key" to item.key,
                    "rating" to item.id,
                    "extra_data" to item.extraData
                )
            ),
            ActionOrigin.GENERIC_ACTIONABLE
        )
    }
}
