package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.notification.utilities.PopupUtils
import kotlinx.coroutines.CoroutineScope

/** The cart page's state: the popup the server set for emptying the cart ([emptyCartPopup]); none until it sends one. */
class CartV3State(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var emptyCartPopup: PopupUtils.PopupData? = null
}
