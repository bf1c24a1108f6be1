/*
 * Relays Observable notifications to a BaseHPBottomSheetFragment; the branch given at construction
 * picks the handling, and branch 1 hands the payload on as a loaded product.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import java.util.Observable
import java.util.Observer

class BottomSheetActionObserver(
    val fragment: BaseHPBottomSheetFragment,
    val branch: Int
) : Observer {
    override fun update(
        observable: Observable?,
        obj: Any?
    ) {
        when (branch) {
            0 -> with(fragment) {
                obj as CartDiscountPage
            }
            1 -> with(fragment) {
                // Fails with an exception when the payload is null or not a ProductV2.
                onProductLoaded(obj as ProductV2)
            }
            else -> with(fragment) {
                obj as CartDiscountPage
            }
        }
    }
}
