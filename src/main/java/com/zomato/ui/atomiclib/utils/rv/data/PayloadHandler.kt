package com.zomato.ui.atomiclib.utils.rv.data

/** A view that takes a partial update of its row. */
interface PayloadHandler {
    fun handlePayload(payload: SnippetPayload)
}
