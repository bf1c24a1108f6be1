package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig

/**
 * Puts [changedProduct] into every matching product card of the horizontal and tabbed
 * product rails, recomputes the card's cart state and notifies the rail observer.
 */
internal fun UpdateProductCoroutine(viewModel: QuickLinksDetailVM, changedProduct: ProductV2) {
    // Every horizontal rail and tabbed rail in sectionsList is scanned, so a product shown in
    // several rails is updated in all of them.
    with(viewModel) {
        horizontalProductObserver.apply {
            sectionsList.filterIsInstance<HPHorizontalProductsWidgetConfig>().forEach {
                // A card matches only when both productId and variantId equal those of
                // changedProduct.
                it.horizontalProductConfigs?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { item -> item.product?.productId == changedProduct.productId && item.product?.variantId == changedProduct.variantId }
                    ?.forEach { item ->
                        item.product = changedProduct
                        // The product is set first because getAddingToCartStatus reads the item. The
                        // flag passes on whether the card was being added before this update.
                        item.addingToCartStatus = HPHorizontalProductWidgetConfig.Companion.getAddingToCartStatus(
                            item.addingToCartStatus is HPStepperView.AddingToCartStatus.Adding,
                            item
                        )
                    }
                // Runs for every rail, even when none of its cards matched.
                notifyUpdate(it.position)
            }
            sectionsList.filterIsInstance<HpTabbedHorizontalProductsWidgetConfig>().forEach {
                it.productsList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { item -> item.product?.productId == changedProduct.productId && item.product?.variantId == changedProduct.variantId }
                    ?.forEach { item ->
                        item.product = changedProduct
                        item.addingToCartStatus = HPHorizontalProductWidgetConfig.Companion.getAddingToCartStatus(
                            item.addingToCartStatus is HPStepperView.AddingToCartStatus.Adding,
                            item
                        )
                    }
                notifyUpdate(it.position)
            }
        }
    }
}
