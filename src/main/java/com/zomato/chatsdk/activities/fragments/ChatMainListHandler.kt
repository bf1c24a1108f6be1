package com.zomato.chatsdk.activities.fragments

import kotlin.Unit

/**
 * Passes each emitted action item list, nulls included, to the fragment.
 */
class ChatMainListHandler(private val fragment: ChatMainWindowFragment) :
    Function1<List<ChatActionItem?>, Unit> {

    override fun invoke(list: List<ChatActionItem?>) {
        fragment.showActionItems(list)
    }
}
