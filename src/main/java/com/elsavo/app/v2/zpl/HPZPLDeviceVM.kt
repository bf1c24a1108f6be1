package com.elsavo.app.v2.zpl

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderCTA
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.ZPL
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.hpuikit.utilities.JsonUtils

/**
 * The pay-later device check's model: the pay-later option it is for ([zplData]), the owner the check's OTP went to
 * ([ownerData]), the page's calls to action and the step the page is on ([screenState]).
 */
class HPZPLDeviceVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The pay-later option the check is for; cleared once an owner is handed back. */
    var zplData: ZPL? = null

    /** The owner the check's OTP went to, as its OTP sheet hands it back. */
    var ownerData: OwnerData? = null

    /** The page's call to action (a link). */
    var cta: OrderCTA? = null

    /** The page's primary call to action: it submits the check when it has no link. */
    var primaryCta: OrderCTA? = null

    /** The call to action the current step shows; while none is set the primary one stands. */
    var currentCta: OrderCTA? = null

    /** The step the page is on. */
    var currentScreenState: ScreenState = ScreenState.OWNERS

    /** The step the page shows, posted whenever it changes (or is shown again). */
    val screenState = MutableLiveData<ScreenState>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Opens the call to action's link ([OrderCTA.Action.deeplink], a redirection type) with its payload. */
    fun handleCtaAction(action: OrderCTA.Action) {
        val deeplink = action.deeplink() ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            deeplink,
            action.payload()?.let { JsonUtils.toJson(it) }
        )
    }

    /** Submits the check: the page moves on to its OTP step. */
    suspend fun submitPrimaryCta() {
        currentScreenState = ScreenState.OTP
        screenState.value = currentScreenState
    }

    /** The steps of the check: picking the owner, then the owner's OTP. */
    enum class ScreenState { OWNERS, OTP }
}
