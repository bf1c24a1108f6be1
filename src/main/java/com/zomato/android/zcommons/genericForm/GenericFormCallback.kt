package com.zomato.android.zcommons.genericForm

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The form screen that runs the click actions of the sheets it opens. */
interface GenericFormCallback {
    fun onActionItemClick(item: ActionItemData?)
}
