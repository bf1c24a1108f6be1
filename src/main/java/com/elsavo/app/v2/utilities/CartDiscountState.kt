package com.elsavo.app.v2.utilities

/** The cart discount's state the server last handed the module, sent back with cart and product calls. */
object CartDiscountState {
    @JvmStatic
    var postbackParams: Any? = null
}
