package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action the loaded page asks for, while the page is attached. */
class PageActionCallback(private val fragment: HomeListGenericHeaderFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        if (action == null || !fragment.isAdded) return
        fragment.getViewModel().handleAction(action)
    }
}
