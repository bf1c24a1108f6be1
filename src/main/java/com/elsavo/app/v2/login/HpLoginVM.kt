package com.elsavo.app.v2.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/** The sign-in page's state: the phone number whose account the server found ([verifiedPhone]). */
class HpLoginVM(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    /** The phone number, once the server knows its account. */
    val verifiedPhone = MutableLiveData<String>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    /** Asks the server whether [phone] has an account; a refusal shows its error. */
    fun verifyUser(phone: String) {
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.VERIFY_USER_URL, body = mapOf("phone" to phone))
            if (error == null) verifiedPhone.value = phone else errorEvent.value = error
        }
    }
}
