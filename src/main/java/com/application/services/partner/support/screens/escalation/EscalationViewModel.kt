package com.application.services.partner.support.screens.escalation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.viewrenderers.EscalationPocsItem
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/** The support escalation screen: loads the outlet's escalation levels and raises the escalation ticket. */
class EscalationViewModel(private val repository: SupportRepository) : BaseViewModel() {
    val ticketId = MutableLiveData<String?>()
    val error = MutableLiveData<String>()
    val escalationCardVisible = MutableLiveData<Boolean>()
    val showLoader = MutableLiveData<Boolean>()
    val showNoContent = MutableLiveData<Boolean>()
    /** The levels one may escalate to, a row each. */
    val pocs = MutableLiveData<List<ListItem>>()

    init {
        showLoader.value = true
        viewModelScope.launch {
            repository.fetchEscalationData()
                .onSuccess {
                    val hasLevels = !it.pocs.isNullOrEmpty()
                    escalationCardVisible.value = hasLevels
                    pocs.value = it.pocs.orEmpty().map { level -> EscalationPocsItem(level) }
                    showNoContent.value = !hasLevels
                }
                .onFailure {
                    showNoContent.value = true
                    error.value = it.message.orEmpty()
                }
            showLoader.value = false
        }
    }

    /** Raises the escalation ticket of level [pocData]; its id, or the error, is posted for the screen. */
    suspend fun submitTicket(
        subject: String?,
        body: String,
        pocData: EscalationPocsData,
        type: String,
        description: String,
        sourceId: String,
    ) {
        showLoader.value = true
        val request = RaiseSFTicketRequest(subject, body, type, description, pocData.details?.referenceId, sourceId)
        repository.raiseSFTicket(request, true)
            .onSuccess { ticketId.value = it.ticketId }
            .onFailure { error.value = it.message.orEmpty() }
        showLoader.value = false
    }

    /** The raised ticket has been shown: a recreated screen shows it no more. */
    fun onTicketRaised() {
        ticketId.value = null
    }
}
