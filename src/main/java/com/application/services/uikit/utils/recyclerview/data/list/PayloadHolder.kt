package com.application.services.uikit.utils.recyclerview.data.list

/** Keeps a list item's pending payload; clearing drops it only if it is still the one given. */
class PayloadHolder : ClickableListItem {
    override var payload: Any? = null

    override fun clearPayload(payload: Any?) {
        if (this.payload == payload) this.payload = null
    }
}
