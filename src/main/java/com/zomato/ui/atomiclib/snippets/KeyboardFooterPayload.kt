package com.zomato.ui.atomiclib.snippets

/** A partial update a row gets from the footer shown over the keyboard: which of its actions was tapped. */
data class KeyboardFooterPayload(val action: Action) {
    enum class Action { SAVE }
}
