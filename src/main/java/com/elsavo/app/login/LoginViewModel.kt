package com.elsavo.app.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.elsavo.app.v2.base.BaseHPVM

/** View model of the supplies sign-up screens: they use it to report their events. */
class LoginViewModel(app: Application) : AndroidViewModel(app) {
    fun trackEvent(event: String, attributes: Map<String, Any?>?) = BaseHPVM.trackEvent(event, attributes)
}
