/*
 * Routes Observable notifications either to a BaseHPBottomSheetFragment or, for branches above 2,
 * to an HPHorizontalProductsView. The target is held as Any and cast per branch, so the object
 * passed in must match the branch or the cast throws. In the view branch, a matching config
 * replaces the widget's product list with the result of DimensionUtils.copyList and resubmits it
 * to the adapter.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsView
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import java.util.Observable
import java.util.Observer

class BottomSheetWidgetObserver(
    val target: Any,
    val branch: Int
) : Observer {
    override fun update(
        observable: Observable?,
        obj: Any?
    ) {
        when (branch) {
            0 -> with(target as BaseHPBottomSheetFragment) {
            }
            1 -> with(target as BaseHPBottomSheetFragment) {
                if (obj is String) {
                }
            }
            2 -> with(target as BaseHPBottomSheetFragment) {
                obj as CartDiscountPage
            }
            else -> with(target as HPHorizontalProductsView) {
                // Only updates for this widget's place in the page apply. With no widgetConfig,
                // nothing passes.
                if (obj is HPHorizontalProductsWidgetConfig && obj.position == widgetConfig?.position) {
                    // A null list in the update leaves horizontalProductConfigs null, and
                    // submitList then receives null.
                    widgetConfig?.horizontalProductConfigs = obj.horizontalProductConfigs?.let(DimensionUtils::copyList)
                    adapter.submitList(widgetConfig?.horizontalProductConfigs)
                }
            }
        }
    }
}
