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

    /** The parts of a complaint card a tap names (ListItemListener.onListItemEvent). */
    companion object {
        const val EVENT_CUSTOMER_PROFILE_CLICK = 1
        const val EVENT_BOTTOM_NEGATIVE_CLICK = 2
        const val EVENT_BOTTOM_POSITIVE_CLICK = 3
        const val EVENT_COMPLAINT_GIVE_REFUND_CLICK = 4
        const val EVENT_COMPLAINT_NEGATIVE_CLICK = 5
        const val EVENT_COMPLAINT_REVIEW_AGAIN_CLICK = 6
        const val EVENT_COMPLAINT_OVERFLOW_CLICK = 7
        const val EVENT_COMPLAINT_STATUS = 8
        const val EVENT_COMPLAINT_DETAIL = 9
    }
}
