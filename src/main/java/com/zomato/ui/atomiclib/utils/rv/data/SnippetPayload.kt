package com.zomato.ui.atomiclib.utils.rv.data

/** A partial update of a bound snippet: whether its button shows a loader in place of its label. */
data class SnippetPayload(val showLoader: Boolean)
