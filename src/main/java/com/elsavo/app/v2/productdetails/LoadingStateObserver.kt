/*
 * Passes each emitted Boolean to the fragment's cart UI update.
 */
package com.elsavo.app.v2.productdetails

class LoadingStateObserver(
    private val fragment: HPProductDetailsFragment
) : (@kotlin.ParameterName("it")Any) -> Unit {

    override fun invoke(it: Any) {
        fragment.updateCartUi(it as Boolean)
    }
}
