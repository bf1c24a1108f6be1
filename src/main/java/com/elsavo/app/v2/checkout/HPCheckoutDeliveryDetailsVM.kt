package com.elsavo.app.v2.checkout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO

/** The checkout delivery details page's model: the actions its sheets hand back run here. */
class HPCheckoutDeliveryDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = CheckoutRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The checkout's items the page shows. */
    val checkoutItemsLiveData = MutableLiveData<CheckoutItemsPOJO.CheckoutItemsResponse?>()

    /** Shows the checkout's items again as the repository now holds them (after a sheet handed back new ones). */
    fun refreshCheckoutItems() {
        checkoutItemsLiveData.postValue((repository as CheckoutRepository).checkoutItemsResponse)
    }

    /** The universal sheet's chosen action ([action]) runs; none does nothing. */
    fun handleUniversalBsAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }
}
