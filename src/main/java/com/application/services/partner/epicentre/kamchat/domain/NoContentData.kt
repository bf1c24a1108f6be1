package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A no-content card as a list row: the state it shows (its code), the layout variant it is drawn
 * in, and whether its message is also shown as a toast.
 */
class NoContentData private constructor(
    val stateData: NoContentViewStateData,
    val layoutVariationType: Int,
    val showToast: Boolean,
) : ListItem {
    override fun getStableId(): String = "ncv:" + stateData.stateCode

    companion object {
        fun Build(errorResId: Int, layoutVariationType: Int, showToast: Boolean) =
            NoContentData(NoContentViewStateData(errorResId), layoutVariationType, showToast)
    }
}

/** The no-content states of the manager chats list (NoContentView state codes). */
object NoChatsErrorCases {
    /** No manager chat matches: the view's empty state. */
    const val NO_KAM_CHAT_FOUND = 3
}
