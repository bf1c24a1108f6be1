package com.elsavo.app.v2.login

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ReferralPOJO
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/** The referral page's model: checks the code typed on the referral card with the server. */
class HpReferralVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /**
     * The card's second call to action (the code field's button): checks [referralCode]; the offer it gives shows as
     * a toast, a refused code as the error. A blank code is not sent.
     */
    fun onSecondaryCtaClick(referralCode: String) {
        val code = referralCode.trim()
        if (code.isEmpty()) return
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.REFERRAL_URL, mapOf("referralCode" to code))
            if (error != null) {
                errorEvent.postValue(error)
                return@launch
            }
            val message = (json as? String)?.let { GsonProvider.getGson().fromJson(it, ReferralPOJO::class.java) }
                ?.response?.details?.message ?: return@launch
            toastLiveData.postValue(HPToastPOJO(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()))
        }
    }
}
