package com.elsavo.app.v2.productrequest

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.parcelize.Parcelize

/** The interactor of the "request a product" page ("REQUEST_NEW_PRODUCT"): the request it was opened with. */
open class HPProductRequestIntr : BaseHPInteractor() {

    var requestData: ProductRequestData? = null

    /** Where the request started ([source]), whether it asks for a new product, and the product's name once typed. */
    @Parcelize
    data class ProductRequestData(
        val source: String?,
        val isNewProduct: Boolean,
        val productName: String? = null,
    ) : Parcelable
}
