package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The reset-password step's state: the [phoneNumber] whose password is reset and the [otp] that unlocked it
 * (arguments "phone_number", "otp"), and whether the new password is set ([passwordUpdated]).
 */
class HpResetPasswordVM(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    var phoneNumber: String? = null
    var otp: String? = null

    /** True once the new password is set. */
    val passwordUpdated = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    override fun onArguments(bundle: Bundle?) {
        phoneNumber = bundle?.getString("phone_number")
        otp = bundle?.getString("otp")
    }

    /** Sets [password] as the account's new one; a refusal shows the server's message. */
    fun updatePassword(password: String) {
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.postRequest(
                NetworkConstants.BaseUrlConstants.SET_PASSWORD,
                body = hashMapOf("userPhoneNumber" to phoneNumber, "otp" to otp, "password" to password)
            )
            if (error == null) passwordUpdated.value = true else errorEvent.value = error
        }
    }
}
