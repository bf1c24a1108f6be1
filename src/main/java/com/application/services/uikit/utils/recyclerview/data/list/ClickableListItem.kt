package com.application.services.uikit.utils.recyclerview.data.list

/** A list item that holds a pending payload for its next partial rebind. */
interface ClickableListItem {
    var payload: Any?

    fun clearPayload(payload: Any?)

    /** Marks the item changed by a click: the payload tells its row what to rebind. */
    fun onClick(payload: Any?) {
        this.payload = payload
    }
}
