package com.application.services.uikit.utils.recyclerview.data.list

/** A list item that holds a pending payload for its next partial rebind. */
interface ClickableListItem {
    var payload: Any?

    /** Drops the pending payload, if it is still the one given. */
    fun clearPayload(payload: Any?) {
        if (this.payload == payload) this.payload = null
    }

    /** Marks the item changed by a click: the payload tells its row what to rebind. */
    fun onClick(payload: Any?) {
        this.payload = payload
    }
}
