package com.elsavo.app.v2.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ReferralPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import kotlinx.coroutines.launch

/** The referral page's state: a referral code entered on its card is checked with the server. */
class HpReferralVM(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    /** Checks the referral [code] entered on the card's secondary CTA; the server's message is shown as a toast. */
    fun onSecondaryCtaClick(code: String) {
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.getRequest(
                NetworkConstants.BaseUrlConstants.REFERRAL_URL,
                hashMapOf("referralCode" to code.trim())
            )
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val message = gson.fromJson(json as String?, ReferralPOJO::class.java)?.response?.details?.message
            toastLiveData.value = HPToastPOJO(message)
        }
    }
}
