package com.zomato.ui.atomiclib.utils.rv.data

/** A row that takes list payloads (play, pause, ...) while it stays bound. */
interface ItemEventReceiver {
    fun onPayloadReceived(payload: ItemPayloadData)
}
