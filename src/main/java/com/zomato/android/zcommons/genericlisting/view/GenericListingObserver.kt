/*
 * The type given at construction decides how each LiveData value is handled. With type 0 the value
 * is a list of blocker items, and each item's action data is routed through the fragment's
 * handleItemClick. With any other type the value is cast to ActionItemData and passed to the view
 * model.
 */
package com.zomato.android.zcommons.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData

class GenericListingObserver(private val listingFragment: GenericListingFragment,
                             private val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        with(listingFragment) {
            when (type) {
                0 -> {
                    // An item's action runs only while the fragment is added and its activity
                    // exists and is neither finishing nor destroyed. Otherwise the action is
                    // dropped with no error, and items without action data are skipped.
                    val blockerItems = it as List<*>?
                    blockerItems?.forEach { item ->
                        (item as BlockerItemData?)?.actionData?.let{
                            (if (listingFragment.isAdded) listingFragment else null)
                                ?.takeIf { fragment ->
                                    fragment.activity.let { fragmentActivity ->
                                        fragmentActivity != null && !fragmentActivity.isFinishing
                                                && !fragmentActivity.isDestroyed
                                    }
                                }
                                ?.run {
                                    handleItemClick(it as? ActionItemData,
                                        ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                                }
                        }
                    }
                }
                else -> {
                    val actionItemData = it as ActionItemData?
                    viewModel?.handleActionItemData(actionItemData)
                }
            }
        }
    }
}
