/*
 * Sends a stepper change for one cart product to the repository and writes the result back into
 * the shared rawConfigList. It adds when the chosen quantity is at least 1 and deletes otherwise.
 * It then sets the new status through the interactor and posts the copied list, discount data,
 * updated product and any toast to LiveData.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.CartDiscountState
import com.elsavo.app.v2.utilities.copy
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import kotlinx.coroutines.delay

suspend fun WidgetBottomSheetVM.handleAddToCartClick(product: ProductV2, cartConfig: HPCartV2ItemWidgetConfig) {
    val interactor = this.interactor
    val productId = product.productId!!

    // Returns without doing anything when no cart widget in rawConfigList holds this product id;
    // productId itself must be non-null or the !! throws.
    val cartProduct = rawConfigList.filterIsInstance<HPCartV2ItemWidgetConfig>().mapNotNull { it.product }.find { it.productId == productId } ?: return

    val cartProductId = cartProduct.productId!!
    val currentStatus = rawConfigList.filterIsInstance<HPCartV2ItemWidgetConfig>()
        .find { it.product?.productId == cartProductId }?.addingToCartStatus

    // If the status is the same as the current one, don't do anything
    if (cartConfig.addingToCartStatus == currentStatus) {
        return
    }

    val status = product.selectedQuantity!!
    // A selectedQuantity of 1 or more adds with the quantity taken from cartConfig; 0 or less
    // takes the delete path.
    val response = if (status >= 1) {
        repository.addToCartV2(
            cartConfig.product?.selectedQuantity!!,
            cartConfig.product?.productId!!,
            "CART",
            true,
            selectedTrays = cartConfig.selectedTrays,
            uomType = cartConfig.product?.uomType,
            selectedUomId = cartConfig.product?.selectedUomId
        )
    } else {
        repository.deleteFromCartV2(
            cartConfig.product?.productId!!,
            "CART",
            true,
            selectedTrays = cartConfig.selectedTrays,
            selectedUomId = cartConfig.product?.selectedUomId
        )
    }

    val cartUpdatePOJO = response.data
    val cartUpdate = cartUpdatePOJO?.response

    // A null response means the call failed, so the error body is parsed for an alternate product
    // suggestion.
    if (cartUpdate == null) {
        val error = response.error?.error?.data
        val updateError = error?.let { BaseHPInteractor.parseCartUpdateError(it) }
        val message = updateError?.alternateProductSuggestion?.message
        // Only a blank suggestion message resets the stepper to its previous count with changeQty
        // 0 and reposts the list and product; a non-blank message returns without posting
        // anything.
        if (message.isNullOrBlank()) {
            errorEvent.postValue(response.error)
            val currentQty = cartConfig.product?.quantity?.count
            interactor.updateCartStatus(
                cartProduct.productId!!,
                cartConfig.product,
                HPStepperView.AddingToCartStatus.QuantityChanged(currentQty, changeQty = 0),
                cartConfig.derivedProductID,
                rawConfigList
            )
            widgetsLiveData.postValue(rawConfigList.copy())
            updatedProductLiveData.postValue(cartConfig.product)
        }
        return
    }

    val discount = cartUpdate.cartDiscount
    val cartQuantityResponse = cartUpdate.product
    // The server product takes the local maxQuantity, or 999 when that is null, before it is read
    // back as the stepper cap.
    cartQuantityResponse?.maxQuantity = cartProduct.maxQuantity ?: 999
    val cartQuantity = cartQuantityResponse?.maxQuantity!!
    // For example, status 0 with a server count of 2 gives NoChange, while status 0 with a count
    // of 0 or null gives Removed.
    val addingToCartStatus = when {
        status > 0 -> HPStepperView.AddingToCartStatus.QuantityChanged(status, cartQuantity, 0)
        (cartQuantityResponse.quantity?.count ?: 0) > 0 -> HPStepperView.AddingToCartStatus.NoChange
        else -> HPStepperView.AddingToCartStatus.Removed(status)
    }

    interactor.updateCartStatus(
        cartProduct.productId!!,
        cartQuantityResponse,
        addingToCartStatus,
        cartConfig.derivedProductID,
        rawConfigList
    )

    CartDiscountState.postbackParams = discount?.postbackParams
    cartDiscountPageLiveData.postValue(discount?.page)
    (cartDiscountLiveData as MutableLiveData<Any?>).postValue(discount?.discountDetails)
    // The list copy is posted before the 300 ms delay, so the updated product arrives after the
    // list refresh.
    widgetsLiveData.postValue(rawConfigList.copy())
    delay(300L)
    updatedProductLiveData.postValue(cartUpdatePOJO!!.response!!.product)
    // A toast is posted only when the server returned a message.
    cartUpdatePOJO.response!!.toastMessage?.let {
        toastLiveData.postValue(
            HPToastPOJO(
                it
            )
        )
    }
}
