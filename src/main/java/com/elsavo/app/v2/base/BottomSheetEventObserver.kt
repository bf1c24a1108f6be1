/*
 * Observes a java.util.Observable on behalf of a BaseHPBottomSheetFragment, with the branch chosen
 * at construction deciding how each notification is treated.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

class BottomSheetEventObserver(
    val fragment: BaseHPBottomSheetFragment,
    val branch: Int
) : Observer {
    override fun update(
        observable: Observable?,
        obj: Any?,
    ) {
        when (branch) {
            0 -> with(fragment) {
            }
            1 -> with(fragment) {
                if (obj is Int) {
                }
            }
            2 -> with(fragment) {
            }
            else -> with(fragment) {
                // Any branch above 2 requires a CartDiscountPage payload, and anything else
                // throws.
                obj as CartDiscountPage
            }
        }
    }
}
