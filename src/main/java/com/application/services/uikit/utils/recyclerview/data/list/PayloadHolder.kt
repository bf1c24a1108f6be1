package com.application.services.uikit.utils.recyclerview.data.list

/** Keeps a list item's pending payload. */
class PayloadHolder : ClickableListItem {
    override var payload: Any? = null
}
