package com.elsavo.app.v2.merchantonboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.MerchantTermsPOJO
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/** The merchant terms page's model: its state ([interactor]) and the agreement made ([agreeEvent]). */
class MerchantTCVM(app: Application) : BaseHPVM<BaseHPRepository, MerchantTCState>(app) {

    /** The merchant agreed to the terms with these choices. */
    val agreeEvent = SingleLiveEvent<Params>()

    /** The merchant chose to start buying (from the promotion page); set back to null once handled. */
    val startBuyingEvent = MutableLiveData<Boolean?>()

    /** The terms to agree to, for an outlet that has not agreed yet. */
    val termsLiveData = MutableLiveData<MerchantTermsPOJO.Response>()

    /** The server's answer to the agreement (JSON): the promotion the merchant is eligible for, if any. */
    val agreementResponse = MutableLiveData<String?>()

    /** True while the agreement is being sent (the page's blocking loader). */
    val loaderEvent = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = MerchantTCState()
    }

    /** Logs [event] (a tap on the page) to the module's analytics. */
    fun logAnalyticsEvent(event: String) = trackEvent(event, null)

    /** Asks for the outlet's terms: an outlet that agreed already starts buying, another gets the terms to agree to. */
    fun loadTerms() {
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.MERCHANT_TNC_URL)
            val terms = GsonProvider.getGson().fromJson(json as? String, MerchantTermsPOJO::class.java)?.response
            when {
                error != null || terms == null -> errorEvent.value = error
                terms.accepted == true -> startBuyingEvent.value = true
                else -> {
                    interactor.fpoId = terms.fpoId ?: -1L
                    termsLiveData.value = terms
                }
            }
        }
    }

    /** Sends the agreement [params]; the answer goes to [agreementResponse], a refusal to the error event. */
    fun submitAgreement(params: Params) {
        loaderEvent.value = true
        viewModelScope.launch(launchContext) {
            val body = mapOf("fpoId" to params.fpoId, "selectedOption" to params.selectedOption, "eSign" to params.eSign)
            val (json, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.MERCHANT_TNC_URL, body = body)
            loaderEvent.value = false
            if (error != null) errorEvent.value = error else agreementResponse.value = json as? String
        }
    }

    companion object {
        /** An agreement: the promotion's id, the option picked and the e-signature. */
        data class Params(val fpoId: Long, val selectedOption: String, val eSign: String)
    }
}
