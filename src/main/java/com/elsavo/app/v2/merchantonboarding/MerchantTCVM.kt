package com.elsavo.app.v2.merchantonboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent

/** The merchant terms page's model: its state ([interactor]) and the agreement made ([agreeEvent]). */
class MerchantTCVM(app: Application) : BaseHPVM<BaseHPRepository, MerchantTCState>(app) {

    /** The merchant agreed to the terms with these choices. */
    val agreeEvent = SingleLiveEvent<Params>()

    /** The merchant chose to start buying (from the promotion page); set back to null once handled. */
    val startBuyingEvent = MutableLiveData<Boolean?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = MerchantTCState()
    }

    /** Logs [event] (a tap on the page) to the module's analytics. */
    fun logAnalyticsEvent(event: String) = trackEvent(event, null)

    companion object {
        /** An agreement: the promotion's id, the option picked and the e-signature. */
        data class Params(val fpoId: Long, val selectedOption: String, val eSign: String)
    }
}
