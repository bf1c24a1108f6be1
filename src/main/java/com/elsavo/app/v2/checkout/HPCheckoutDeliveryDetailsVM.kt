package com.elsavo.app.v2.checkout

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM

/** The checkout delivery details page's model: the actions its sheets hand back run here. */
class HPCheckoutDeliveryDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The universal sheet's chosen action ([action]) runs; none does nothing. */
    fun handleUniversalBsAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }
}
