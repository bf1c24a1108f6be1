package com.application.services.partner.support.ui.viewmodels

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.NetworkResource
import com.application.services.partner.data.NetworkState
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.OutletDetails
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.ShareLocationHelpData
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.ResourceUtils2
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * The outlet name and location update: the ticket already raised for it (then its page), else the form (name,
 * address, coordinates, then the FSSAI step), sent through the outlet details update.
 */
class UpdateOutletNameLocationViewModel(private val repository: SupportRepository) : BaseViewModel() {

    /** The step shown: "loading_ticket_details" (also while the ticket is shown), "address_details", "upload_fssai_details". */
    val screenState = MutableLiveData<String>()
    var isFetchingLocation = false
    var outletDetails: OutletDetails? = null

    var outletName: String? = null
    var outletAddress: String? = null
    var latitude: String? = null
    var longitude: String? = null

    val permissionRationaleEvent = LiveEvent<String>()
    val loadMapEvent = LiveEvent<Unit>()
    val shareLocationHelpEvent = LiveEvent<ShareLocationHelpData>()
    val clearLocationEvent = LiveEvent<Unit>()
    val refreshTicketDetailsEvent = LiveEvent<Unit>()

    /** The ticket the update is filed as, once raised or found. */
    val ticketDetails = MutableLiveData<Resource<SFTicket>>()
    val verificationStatus = MutableLiveData<String>()
    /** An alert to show with the ticket's answer (none is given yet). */
    var dialogData: DialogData? = null

    /** Back from the location settings: the location is detected again if it is now on. */
    val activityResultCallback = ActivityResultCallback<ActivityResult> {
        if (it.resultCode == Activity.RESULT_OK) {
            loadMapEvent.setValue(Unit)
        }
    }

    /** Asks where the outlet's update stands: its open ticket, if one was raised, and the page's banners. */
    fun startFlow(supportOptionId: String): LiveData<NetworkResource<OutletDetails>> = liveData {
        emit(NetworkResource(NetworkState.LOADING))
        repository.updateOutletDetailsDiy(JsonObject().apply { addProperty("support_option_id", supportOptionId) }.toString())
            .onSuccess { response ->
                outletDetails = response.outletDetails
                emit(NetworkResource(NetworkState.LOADED, response.outletDetails))
            }
            .onFailure { emit(NetworkResource(NetworkState.ERROR, message = it.message)) }
    }

    fun fetchTicketDetails(category: String?, ticketId: String, supportOptionId: String) {
        ticketDetails.value = Resource.loading()
        viewModelScope.launch {
            repository.getSFTicketDetail(true, ticketId, "outlet_details")
                .onSuccess {
                    ticketDetails.value = Resource.success(SFTicket(ticketId, ticketId, it.subject, it.status))
                }
                .onFailure { ticketDetails.value = Resource.error(it.message) }
        }
    }

    /** A name, an address and both coordinates (numbers) are filled; [showErrors] is for a form that marks them. */
    fun isInputValid(showErrors: Boolean): Boolean =
        !outletName.isNullOrBlank() && !outletAddress.isNullOrBlank() &&
            latitude?.toDoubleOrNull() != null && longitude?.toDoubleOrNull() != null

    /** Whether the form's action may be taken once its box is ticked ([isChecked]) or cleared: only ticked, with the form complete. */
    fun shouldEnableAction(isChecked: Boolean): Boolean = isChecked && isInputValid(false)

    /** Sends the name and address (which raise the update's ticket), then the coordinates; the ticket's page is loaded next. */
    fun handleDataAndCreateTicket(supportOptionId: String) {
        if (!isInputValid(true)) return
        screenState.value = "loading_ticket_details"
        val requestData = JsonObject().apply {
            addProperty("support_option_id", supportOptionId)
            addProperty("name", outletName)
            addProperty("address", outletAddress)
        }.toString()
        val coordinates = JsonObject().apply {
            addProperty("latitude", latitude)
            addProperty("longitude", longitude)
        }.toString()
        viewModelScope.launch {
            val details = repository.updateOutletDetailsDiy(requestData).getOrElse { return@launch showError(it.message) }.outletDetails
            val ticketId = details?.ticketId?.takeIf { it.isNotBlank() } ?: return@launch showError(null)
            outletDetails = details
            repository.updateCoordinates(coordinates, ticketId).getOrElse { return@launch showError(it.message) }
            fetchTicketDetails(details.ticketCategory, ticketId, supportOptionId)
        }
    }

    private fun showError(message: String?) {
        screenState.value = "address_details"
        ticketDetails.value = Resource.error(message ?: ResourceUtils2.getString2(R.string.something_went_wrong))
    }

    fun clearLocationData() {
        latitude = null
        longitude = null
    }
}
