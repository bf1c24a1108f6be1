package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The credit payment sheet's model: the payment it offers ([creditPaymentDetails]) and the action its button posts ([ctaActionLiveData]). */
class HPCreditPaymentVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var creditPaymentDetails: CreditPaymentDetails? = null

    /** The action the sheet's button asks for; the sheet runs it. */
    val ctaActionLiveData: LiveData<CTAAction?> = MutableLiveData()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** What the credit payment sheet offers: the action its pay button runs. */
    @Parcelize
    data class CreditPaymentDetails(
        @SerializedName("CtaAction") val ctaAction: CTAAction? = null,
    ) : Parcelable
}
