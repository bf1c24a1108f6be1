/*
 * A callback contract that lets an implementer react when a Ticket or Conversation is updated.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.repositories.data.Conversation
import com.zomato.chatsdk.repositories.data.Ticket

interface ViewModelListener{
    fun onTicketUpdated(ticket: Ticket)
    fun onConversationUpdated(conversation: Conversation)
}
