package com.elsavo.app.v2.productdetails

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductV2
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope

/** The product page's state and the blocks its observers draw: the product and its description. */
class HPProductDetailsInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The product the page shows (its card, price and cart button). */
    class ProductInfo(val product: ProductV2? = null)

    /** The product's description block; [onLoaded] runs once its page has loaded (or when there is none to load). */
    class ProductDescriptionInfo(val description: ProductDescription? = null, val onLoaded: (() -> Unit)? = null)

    /** A product's description: its title and its HTML. */
    class ProductDescription(
        @SerializedName("Title") private val title: String? = null,
        @SerializedName("DescriptionHtml") private val descriptionHtml: String? = null,
    ) {
        fun getTitle(): String? = title

        fun getDescriptionHtml(): String? = descriptionHtml
    }
}
