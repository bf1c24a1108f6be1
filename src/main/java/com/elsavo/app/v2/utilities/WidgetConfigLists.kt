package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig

/** A copy of the list with a copy of each config, which a screen changes without touching the list shown. */
fun List<HPWidgetConfig>.copy(): List<HPWidgetConfig> = map { it.copy() }

/** The list's configs without its empty slots, as the widget adapter takes them. */
fun List<HPWidgetConfig?>.asConfigs(): List<HPWidgetConfig> = filterNotNull()

/** The cart's rows for these products: each a cart product row with its stepper, a space after all but the last. */
fun List<ProductV2>.toCartItems(): List<HPWidgetConfig> = mapIndexed { index, product ->
    HPCartV2ItemWidgetConfig(product).apply {
        position = index
        bottomSpacing = index != lastIndex
    }
}
