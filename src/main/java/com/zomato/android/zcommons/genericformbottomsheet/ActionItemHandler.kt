package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionCallback

class ActionItemHandler(val sheet: GenericFormBottomSheet) : (Pair<Any?, Any?>) -> Unit {

    /**
     * Both elements must be non-null ActionItemData and ActionCallback, or the casts throw.
     */
    override fun invoke(triple: Pair<Any?, Any?>) {
        sheet.performAction(triple.first as ActionItemData, triple.second as ActionCallback)
    }

}
