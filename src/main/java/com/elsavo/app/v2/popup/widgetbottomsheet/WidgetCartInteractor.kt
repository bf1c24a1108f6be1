/*
 * Updates cart widget state in place after add or delete calls. It finds the first
 * HPCartV2ItemWidgetConfig in the given list whose product id matches, then overwrites that
 * widget's stepper status, product and derived id. Callers post a copy of the list afterwards.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import kotlinx.coroutines.CoroutineScope

class WidgetCartInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    fun updateCartStatus(productId: Int, product: ProductV2?, addingToCartStatus: HPStepperView.AddingToCartStatus, derivedProductID: String?, rawConfigList: ArrayList<HPWidgetConfig>) {
        for (widget in rawConfigList) {
            if (widget is HPCartV2ItemWidgetConfig) {
                val widgetProduct = widget.product
                var id: Int? = null
                id = if (widgetProduct != null) {
                    widgetProduct.productId
                } else {
                    null
                }
                // Widgets with a null product are skipped, and the loop stops at the first match,
                // so later widgets with the same id keep their old state.
                if (null != id && id == productId) {
                    widget.addingToCartStatus = addingToCartStatus
                    // The product is replaced even when the value passed in is null.
                    widget.product = product
                    widget.derivedProductID = derivedProductID
                    break
                }
            }
        }
    }
}
