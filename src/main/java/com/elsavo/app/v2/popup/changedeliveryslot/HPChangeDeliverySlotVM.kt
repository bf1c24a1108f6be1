package com.elsavo.app.v2.popup.changedeliveryslot

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

/**
 * The change-delivery-slot sheet's model: where the sheet was opened ([source]: the checkout, "hp_checkout_deldet_shown"
 * or "api_error", or "order_details"), the checkout package or placed order it changes and the slot picked
 * ([slotId]); a saved change's message follows ([slotUpdatedLiveData]).
 */
class HPChangeDeliverySlotVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var source: String? = null

    var packageId: Long? = null

    var orderId: String? = null

    var slotId: Int? = null

    val slotUpdatedLiveData = SingleLiveEvent<String?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Saves the picked slot for the checkout's package. */
    fun updateDeliverySlotCheckout() =
        updateSlot(NetworkConstants.BaseUrlConstants.UPDATE_DELIVERY_SLOT_URL, hashMapOf("PackageId" to packageId, "SlotId" to slotId))

    /** Saves the picked slot for the placed order. */
    fun updateDeliverySlotOrderDetails() =
        updateSlot(NetworkConstants.BaseUrlConstants.UPDATE_ORDER_DELIVERY_SLOT_URL, hashMapOf("OrderId" to orderId, "SlotId" to slotId))

    private fun updateSlot(url: String, body: Map<String, Any?>) {
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.postRequest(url, body = body)
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val message = (json as? String)?.let { text ->
                ((JsonParser.parseString(text) as? JsonObject)?.get("response") as? JsonObject)?.get("Message")
                    ?.takeIf { it.isJsonPrimitive }?.asString
            }
            slotUpdatedLiveData.value = message
        }
    }
}
