package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import kotlinx.coroutines.CoroutineScope

/** The checkout pages' server calls, and the checkout's items as last handed to the page. */
class CheckoutRepository(scope: CoroutineScope? = null) : BaseHPRepository(scope) {

    /** The checkout's items now shown (set when a checkout sheet hands back new ones). */
    var checkoutItemsResponse: CheckoutItemsPOJO.CheckoutItemsResponse? = null
}
