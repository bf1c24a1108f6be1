/*
 * Dispatches Observable notifications to a target held as a KeyEvent.Callback, casting it per
 * branch: branches 0 to 2 expect a BaseHPActivity, and any other branch expects an
 * HpHomeRailSamplingView. Branch 1 shows product info for a ProductV2 payload. The last branch
 * swaps the rail's item list and resubmits it to the adapter. A target or payload of the wrong
 * type makes the casts throw.
 */
package com.elsavo.app.v2.base

import android.view.KeyEvent
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingView
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import java.util.Observable
import java.util.Observer

class MultiEventObserver(
    val target: KeyEvent.Callback,
    val branch: Int
) : Observer {
    override fun update(
        observable: Observable?,
        obj: Any?
    ) {
        when (branch) {
            0 -> run {
                with(target as BaseHPActivity) {
                    obj as CartDiscountPage
                }
            }
            1 -> run {
                with(target as BaseHPActivity) {
                    (obj as ProductV2).let {
                        showProductInfoACS(it)
                    }
                }
            }
            2 -> run {
                with(target as BaseHPActivity) {
                    if (obj is kotlin.reflect.KClass<*>) {
                    }
                }
            }
            else -> run {
                with(target as HpHomeRailSamplingView) {
                    if (obj is HpHomeRailSamplingWidgetConfig) {
                        // A config with null items sets widgetConfig.items to null and submits
                        // null. If widgetConfig is null, the assignment is skipped and null is
                        // submitted.
                        widgetConfig?.items = obj.items?.let(DimensionUtils::copyList)
                        adapter.submitList(widgetConfig?.items)
                    }
                }
            }
        }
    }
}
