/*
 * Refreshes the product details only when the offer link button's action type is "VIEW_SIMILAR";
 * any other or missing type does nothing.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.v2.beans.ProductV2

class ViewSimilarCheckHandler(
    private val product: ProductV2,
    private val fragment: HPProductDetailsFragment
) : () -> Unit {

    override fun invoke() {
        val actionType = product.offerLinkCta?.action?.type
        if (actionType == "VIEW_SIMILAR") {
            fragment.viewModel.refresh()
        }
    }
}
