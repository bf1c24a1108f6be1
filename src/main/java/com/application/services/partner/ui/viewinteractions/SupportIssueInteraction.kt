package com.application.services.partner.ui.viewinteractions

import androidx.lifecycle.LiveData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The screen showing an order's customer complaint (the complaint page), as the sheets and rows opened over it reach it:
 * the backend's answer to the outlet's feedback on the complaint, a refund asked for, and a row's action.
 */
interface SupportIssueInteraction {
    fun onFeedbackReceived(items: FeedbackResponse?)

    /** Sends the refund described; the refund's result as the backend gives it, or null when none was sent. */
    fun initiateRefund(
        optionType: String?,
        optionId: Int?,
        amount: Float?,
        percentage: Float?,
        reasonId: Int?,
        reason: String?,
        comment: String?,
        source: String?,
    ): LiveData<*>?

    fun onActionSelected(item: ListItem?, position: Int, actionId: String?)
}
