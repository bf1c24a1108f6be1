package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountResponse
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * What the listing keeps of its server answers (the page's type and app-mode look, the cart offers and the
 * order their banners came in, the reference and filter params its product calls send) and how it turns
 * products and filters into the list's widgets.
 */
open class HPListingInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The category position the screen was opened at; only its first load sends it. */
    var categoryPositionId: String? = null

    /** The reference the listing was opened from (id, type, tracking), sent with its product calls. */
    var referenceParams: HashMap<String, Any>? = null

    var pageType: String? = null

    var appModeInfo: AppModeInfo? = null

    var cartDiscount: CartDiscountResponse? = null

    /** Each offer's place (by its id) in the first offers answer, which later answers are shown in. */
    val bannerOrder = HashMap<Int, Int>()

    /** The picked filters, each key with its values joined by commas. */
    var filterParams: Map<String, String>? = null

    /** The categories the category menu popup lists. */
    var menuCategories: List<CategoryV2>? = null

    /** Cards drawn while the next page loads (a product card without a product is its placeholder). */
    fun loadMorePlaceholders(): List<HPWidgetConfig> = List(LOAD_MORE_PLACEHOLDERS) { HPListingProductWidgetConfig() }

    /** Cards drawn while the first page loads. */
    fun initialPlaceholders(): List<HPWidgetConfig> = List(INITIAL_PLACEHOLDERS) { HPListingProductWidgetConfig() }

    /**
     * A product card for each of [products], numbered on from [offset] (the cards already in the list), its
     * stepper showing the quantity in the cart, or that the product can't be bought.
     */
    fun buildProductConfigs(products: List<ProductV2>, page: Int, offset: Int, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig> =
        products.mapIndexed { index, product ->
            HPListingProductWidgetConfig(product).apply {
                this.viewModel = viewModel
                position = offset + index
                val quantity = product.quantity?.count ?: 0
                val maxQuantity = product.maxQuantity ?: 999
                updateStepperState(
                    when {
                        quantity > 0 -> HPStepperView.StepperState.Selected(quantity, maxQuantity, 0)
                        maxQuantity > 0 -> HPStepperView.StepperState.Default
                        else -> HPStepperView.StepperState.Unavailable(quantity)
                    }
                )
            }
        }

    /** The row that ends the list on its last page: [cta]'s button, or an empty footer without one. */
    fun footerConfig(cta: CTA?, viewModel: BaseHPVM<*, *>): HPWidgetConfig =
        HPCTAWidgetConfig(cta).apply { this.viewModel = viewModel }

    /** The filter bar's capsules, in the order the server sent them. */
    fun buildFilterCapsuleConfigs(capsules: List<FilterCapsule>?, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig> =
        capsules.orEmpty().mapIndexed { index, capsule ->
            HPFilterCapsuleWidgetConfig(capsule).apply {
                this.viewModel = viewModel
                position = index
            }
        }

    /** Puts [capsule] in place of the capsule with its key in [widgets], looking from [from] on. */
    fun updateCapsuleWidgets(capsule: FilterCapsule, from: Int, widgets: ArrayList<HPWidgetConfig>) {
        for (i in from until widgets.size) {
            val old = widgets[i] as? HPFilterCapsuleWidgetConfig ?: continue
            if (old.capsule.key == capsule.key) {
                widgets[i] = HPFilterCapsuleWidgetConfig(capsule).also { it.copyFrom(old) }
                return
            }
        }
    }

    /** What the filter sheet gets (as JSON): the capsule whose options it lists, and what an empty result shows. */
    data class FilterOptionsBottomSheetData(
        val capsule: FilterCapsule?,
        val invalidStateData: InvalidStateData?,
    )

    companion object {
        const val INITIAL_PLACEHOLDERS = 4
        const val LOAD_MORE_PLACEHOLDERS = 2
    }
}
