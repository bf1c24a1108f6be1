package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

class BottomSheetDismissObserver(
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
            // Branch 1 ignores obj and refreshes the sheet. The other branches throw unless obj is a
            // CartDiscountPage.
            1 -> with(fragment) {
                onScreenRefresh()
            }
            else -> with(fragment) {
                obj as CartDiscountPage
            }
        }
    }
}
