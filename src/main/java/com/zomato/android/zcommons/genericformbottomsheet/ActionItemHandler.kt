package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemExtras

class ActionItemHandler(val sheet: GenericFormBottomSheet) : (Pair<Any?, Any?>) -> Unit {

    /**
     * Both elements must be non-null ActionItemData and ActionItemExtras, or the casts throw.
     */
    override fun invoke(triple: Pair<Any?, Any?>) {
        sheet.performAction(triple.first as ActionItemData, triple.second as ActionItemExtras)
    }

}
