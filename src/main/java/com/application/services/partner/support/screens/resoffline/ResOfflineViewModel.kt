package com.application.services.partner.support.screens.resoffline

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Why the outlet is offline: the page's state and data from the backend, and what a tap on a reason or the action
 * does (its link, or a ticket through the screen's ticket sheet). An outlet that comes back online by itself has
 * the page loaded again at that time.
 */
class ResOfflineViewModel(private val repository: SupportRepository) : BaseViewModel() {

    /** The rows shown before anything loaded. */
    val initialData: ResOfflineData? = null
    val itemsCurator = ResOfflineItemsCurator(this)

    val resOfflineDetails = MutableLiveData<Resource<ResOfflineData>>()
    val stateEvent: LiveData<Resource<ResOfflineData>> get() = resOfflineDetails
    val loadingEvent = MutableLiveData<Boolean>()
    val dataEvent = MutableLiveData<ResOfflineData>()
    /** Whether the "was this helpful?" widget shows: once there is an answer to rate. */
    val bindingEvent = MutableLiveData<Boolean>()
    val dialogEvent = LiveEvent<DialogData>()
    /** The page's analytics event (its name), and a tapped text's. */
    val trackingEvent = LiveEvent<String>()
    val secondaryTrackingEvent = LiveEvent<SupportText>()
    /** A tapped text: ScreenObserver opens its link or raises a ticket for it. */
    val callEvent = LiveEvent<SupportText>()
    /** A ticket already raised about the outlet being offline. */
    val showTicketEvent = LiveEvent<String>()
    val retryEvent = LiveEvent<Unit>()
    val reloadEvent = LiveEvent<Unit>()

    private var reloadJob: Job? = null

    init {
        fetchResOfflineDetails()
    }

    fun fetchResOfflineDetails() {
        viewModelScope.launch {
            loadingEvent.value = true
            resOfflineDetails.value = Resource.loading()
            repository.getResOfflineData()
                .onSuccess { data ->
                    resOfflineDetails.value = Resource.success(data)
                    dataEvent.value = data
                    bindingEvent.value = !data.reasons.isNullOrEmpty()
                    trackingEvent.setValue("res_offline_page_viewed")
                    data.dialog?.let { dialogEvent.setValue(it) }
                    data.ticketId?.let { showTicketEvent.setValue(it) }
                    scheduleReload(data.onlineAt)
                }
                .onFailure { resOfflineDetails.value = Resource.error(it.message) }
            loadingEvent.value = false
        }
    }

    /** A reason or the action was tapped. */
    fun onTextClicked(text: SupportText) {
        secondaryTrackingEvent.setValue(text)
        callEvent.setValue(text)
    }

    /** The error page's retry. */
    fun onRetryClicked() {
        retryEvent.setValue(Unit)
    }

    private fun scheduleReload(onlineAtSeconds: Long?) {
        reloadJob?.cancel()
        val wait = (onlineAtSeconds ?: return) * 1000 - System.currentTimeMillis()
        reloadJob = viewModelScope.launch {
            delay(wait.coerceAtLeast(0))
            reloadEvent.setValue(Unit)
        }
    }
}

/** The why-offline page's view model, which the page (ResOfflineFragment) made first with the support factory. */
val Fragment.resOfflineViewModel: ResOfflineViewModel
    get() = ViewModelProvider(this)[ResOfflineViewModel::class.java]
