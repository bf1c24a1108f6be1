package com.elsavo.app.v2.cartv2

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent

/** The cart page's model: its state ([CartV3State]), the popups it opens ([popupEvent]) and the actions handed back to it. */
class HPCartV3VM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** A popup the page opens. */
    val popupEvent = SingleLiveEvent<PopupUtils.PopupData?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = CartV3State(viewModelScope)
    }

    /** Logs [event] with [attributes] to the module's analytics. */
    fun sendAnalyticsEvent(event: String, attributes: Map<String, Any?>?) = trackEvent(event, attributes)

    /** The universal popup's chosen [action] runs; none does nothing. */
    fun onUniversalPopupAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }

    /** A call to action's [action] runs; none does nothing. */
    fun handleCtaAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }

    /** The universal sheet's chosen [action] runs; none does nothing. */
    fun handleUniversalBsAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }
}
