/*
 * Fetches the user's tickets in one request and publishes the list and a page state through two
 * LiveData fields the page observes. Each loadTickets call sets the loading state at once, and the
 * request's outcome then replaces it.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import java.io.IOException

/** The user's support tickets: the list, and the page's state code (null with tickets; 5 loading, 3 none, 1 offline, 2 failed). */
class SalesforceTicketsListViewModel(private val repository: SupportRepository) : BaseViewModel() {

    val tickets = MutableLiveData<List<SFTicket>>()
    val statusEvent = MutableLiveData<Int?>()

    fun loadTickets() {
        statusEvent.value = 5
        viewModelScope.launch {
            // The arguments "all" and "" are passed as they stand; on failure the earlier list
            // stays in tickets and only the state changes.
            repository.getSFTicketsList("all", "")
                .onSuccess {
                    val list = it.tickets.orEmpty()
                    tickets.value = list
                    // A null tickets field counts as empty, so the page gets 3 rather than null.
                    statusEvent.value = if (list.isEmpty()) 3 else null
                }
                .onFailure { statusEvent.value = if (it is IOException && it !is ServerException) 1 else 2 }
        }
    }
}
