package com.elsavo.app.v2.offers

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM

/** The offers page's model: the screens its actions open go out through the base's redirection event. */
class HpOffersVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }
}
