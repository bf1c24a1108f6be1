package com.elsavo.app.v2.popup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

/**
 * The delivery-slots popup's model: a package's slots as the server answered ([deliveryTimesLiveData]), the slots
 * with where they came from for the popup ([slotsLiveData]), and a slot change's message once it is saved
 * ([slotUpdatedLiveData]).
 */
class HPCheckoutDeliverySlotsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    val deliveryTimesLiveData = MutableLiveData<HPResponse<DeliveryTimesResponse>>()

    /** The slots (none when the call failed) and their source: "checkout_dedt", or "api_error" after a failure. */
    val slotsLiveData = MutableLiveData<Pair<DeliveryTimesResponse?, String?>>()

    val slotUpdatedLiveData = SingleLiveEvent<String?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Asks the server for the slots of package [packageId]. */
    fun loadDeliveryTimes(packageId: Long?) {
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.getRequest(
                NetworkConstants.BaseUrlConstants.DELIVERY_SLOTS_URL,
                queryParams = hashMapOf("PackageId" to packageId)
            )
            val response = (json as? String)?.let { body ->
                (JsonParser.parseString(body) as? JsonObject)?.get("response")?.let {
                    GsonProvider.getGson().fromJson(it, DeliveryTimesResponse::class.java)
                }
            }
            deliveryTimesLiveData.value = HPResponse(response, error)
        }
    }

    /** Saves slot [slotId] for package [packageId]; the answer's message (if any) follows, or the error. */
    fun updateSlot(packageId: Long?, slotId: Int?) {
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.postRequest(
                NetworkConstants.BaseUrlConstants.UPDATE_DELIVERY_SLOT_URL,
                body = hashMapOf("PackageId" to packageId, "SlotId" to slotId)
            )
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val message = (json as? String)?.let { body ->
                ((JsonParser.parseString(body) as? JsonObject)?.get("response") as? JsonObject)?.get("Message")
                    ?.takeIf { it.isJsonPrimitive }?.asString
            }
            slotUpdatedLiveData.value = message
        }
    }
}
