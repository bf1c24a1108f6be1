/*
 * Relays java.util.Observable notifications to a BaseHPActivity, with the branch fixed at
 * construction choosing the reaction: 0 passes a CartDiscountPage on, 1 re-applies the app mode.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.utilities.AppModeHelper
import java.util.Observable
import java.util.Observer

class BaseHPActivityObserver(
    val activity: BaseHPActivity,
    val branch: Int
) : Observer {
    override fun update(observable: Observable?, obj: Any?) {
        when (branch) {
            0 -> with(activity) {
                onDiscountUpdated(obj as CartDiscountPage)
            }
            1 -> with(activity) {
                // Express mode is on only when appMode equals "EXPRESS" exactly.
                applyAppMode(AppModeHelper.appMode == "EXPRESS")
            }
            else -> with(activity) {
                obj as CartDiscountPage
            }
        }
    }
}
