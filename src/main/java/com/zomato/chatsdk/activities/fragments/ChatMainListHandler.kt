package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.Unit

/**
 * Passes each emitted action item list to the fragment.
 */
class ChatMainListHandler(private val fragment: ChatMainWindowFragment) :
    Function1<List<ActionItemData>, Unit> {

    override fun invoke(list: List<ActionItemData>) {
        with(ChatMainWindowFragment) { fragment.showActionItems(list) }
    }
}
