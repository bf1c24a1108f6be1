/*
 * Supplies sign-in view model: on creation it gives its repository and its interactor the view
 * model's own coroutine scope.
 */
package com.elsavo.app.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM

/** The supplies sign-in's model; its interactor is an [HPAuthenticationInteractor]. */
class HPAuthenticationVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    init {
        repository = BaseHPRepository(viewModelScope)
        // SplashActivity casts this interactor to HPAuthenticationInteractor, so it must stay that
        // type.
        interactor = HPAuthenticationInteractor(viewModelScope)
    }
}
