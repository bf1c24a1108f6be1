package com.application.services.uikit.utils.recyclerview.data.list

/** A list item that holds a pending payload for its next partial rebind. */
interface ClickableListItem {
    var payload: Any?

    fun clearPayload(payload: Any?)
}
