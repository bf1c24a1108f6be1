package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.model.responses.TicketParams
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel

/** A concern about an order's complaint (its tab): the reasons to pick from, then the concern raised as a ticket. */
class RaiseConcernViewModel(private val repository: SupportRepository) : BaseViewModel() {

    var ticketParams: TicketParams? = null
    var winbackData: WinbackRaiseConcern? = null

    /** The concern's reasons and what its ticket is filed under, for the tab [tabId] of kind [type]. */
    fun loadTicketParamsSuspend(tabId: String, type: String?): LiveData<Resource<WinbackRaiseConcern>> = liveData {
        emit(Resource.loading())
        repository.getRaiseConcernOptions(type.orEmpty(), tabId)
            .onSuccess {
                winbackData = it
                emit(Resource.success(it))
            }
            .onFailure { emit(Resource.error(it.message)) }
    }

    /** Raises the concern as a ticket; the result carries the ticket's id. */
    fun submitConcernSuspend(
        partnerId: String?,
        subject: String,
        body: String,
        comment: String,
        tabId: String?,
        orderId: String?,
    ): LiveData<Resource<String?>> = liveData {
        emit(Resource.loading())
        val request = RaiseSFTicketRequest(
            subject = subject, body = body, type = subject, description = comment, sourceId = tabId,
            orderId = orderId, partnerId = partnerId,
        )
        repository.raiseSFTicket(request, true)
            .onSuccess { emit(Resource.success(it.ticketId)) }
            .onFailure { emit(Resource.error(it.message)) }
    }
}
