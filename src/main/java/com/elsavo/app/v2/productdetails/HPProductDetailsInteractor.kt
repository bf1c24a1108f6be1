package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.WidgetSection
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope

/** The product page's state and the blocks its observers draw: the product and its description. */
class HPProductDetailsInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The page the server last sent. */
    var productDetails: ProductDetails? = null

    /** The server's answer for a product's page. */
    class ProductDetailsPOJO(@SerializedName("response") val response: ProductDetails? = null)

    /**
     * A product's page: the product, its images, its description, the header's app mode and its ingredient list;
     * the v2 page also its widgets and the related products' rail (JSON names guessed).
     */
    class ProductDetails(
        @SerializedName("Product") var product: ProductV2? = null,
        @SerializedName("Media") val media: List<ProductMedia>? = null,
        @SerializedName("Description") val description: ProductDescription? = null,
        @SerializedName("AppModeInfo") val appModeInfo: AppModeInfo? = null,
        @SerializedName("IngredientListMeta") val ingredientListMeta: IngredientListMeta? = null,
        @SerializedName("Widgets") val widgets: List<WidgetSection>? = null,
        @SerializedName("RelatedWidgets") val relatedWidgets: List<WidgetSection>? = null,
    )

    /** The product the page shows (its card, price and cart button). */
    class ProductInfo(
        val product: ProductV2? = null,
        /** A message shown instead of the product's call to action. */
        val text: String? = null,
        /** True when the product can't be ordered now. */
        val unavailable: Boolean? = null,
    ) {
        /** Where the product's add-to-cart stands: the quantity in the cart, when it has one. */
        val state: HPStepperView.AddingToCartStatus?
            get() = product?.let { p -> p.selectedQuantity?.let { HPStepperView.AddingToCartStatus.QuantityChanged(it, p.maxQuantity ?: 0) } }
    }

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
