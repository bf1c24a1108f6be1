/*
 * Raises a ticket with all stored attachments. They are read from the repo, turned into file
 * parts, and sent with raiseTicket, and the response is posted to raiseTicketResponse.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.repositories.TicketingRepositoryImpl

class RaiseTicketCoroutine(private val newTicketActivityVM : NewTicketActivityVM) {
    suspend operator fun invoke() {
        val attachments = newTicketActivityVM.repo.attachments.getAll()
        val files = TicketingRepositoryImpl.toFileParts(attachments)
        val response : ApiResponse<*> = newTicketActivityVM.repo.raiseTicket(files)
        newTicketActivityVM.raiseTicketResponse.postValue(response)
    }
}
