/*
 * Calls the view model's refresh on a retry tap, whichever view was tapped.
 */
package com.elsavo.app.v2.productdetails

import android.view.View

class RetryClickHandler(
    private val fragment: HPProductDetailsFragment
) : (@kotlin.ParameterName("view")View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.refresh()
    }
}
