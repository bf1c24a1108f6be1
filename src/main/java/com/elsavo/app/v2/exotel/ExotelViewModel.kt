package com.elsavo.app.v2.exotel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/** The call page's state: a masked call asked of the server, and whether it was placed ([callPlaced]). */
class ExotelViewModel(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    /** True once the server placed the call. */
    val callPlaced = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    /** Asks for a masked call to the number [source] (from [screen]); nothing when no number is given. */
    fun launchExotelCoroutine(screen: String, source: String?) {
        val phoneNumber = source ?: return
        viewModelScope.launch(launchContext) { initiateCall(phoneNumber, null) }
    }

    /** Asks the server to call [phoneNumber], showing [callerId] as the caller when given; a refusal shows its error. */
    suspend fun initiateCall(phoneNumber: String, callerId: String?) {
        val params = hashMapOf<String, Any?>("phoneNumber" to phoneNumber)
        callerId?.let { params["callerId"] = it }
        val (_, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.EXOTEL_CALL_URL, params)
        if (error == null) callPlaced.value = true else errorEvent.value = error
    }
}
