/*
 * Tracks which rejection reasons are checked and publishes whether at least one is. Each click is
 * handled by the nested listener, which edits selectedReasons and then recomputes hasSelection.
 * The list and selection state are exposed to observers through read-only LiveData.
 */
package com.application.services.partner.support.screens.order.rejectitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.support.ui.viewrenderers.CheckableItem
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class RejectItemsViewModel : BaseViewModel() {
    /**
     * As a set, a reason checked twice is stored once. Removing an absent reason does nothing.
     */
    val selectedReasons = mutableSetOf<String>()

    val items: LiveData<List<ListItem>> get() = itemsLiveData
    private val itemsLiveData = MutableLiveData<List<ListItem>>()
    var selectedItem: OrderItem? = null

    val hasSelectionData: LiveData<Boolean> get() = hasSelection
    /**
     * Starts false, so observers see "nothing selected" before any click.
     */
    private val hasSelection = MutableLiveData<Boolean>(false)

    val itemSelectionListener = ItemSelectionListener(this)

    class ItemSelectionListener(val viewModel: RejectItemsViewModel): ListItemListener {
        override fun onItemClick(item: ListItem, position: Int) {
            if (item is CheckableItem) {
                // Items whose value is not a String are ignored.
                val reason = item.value as? String ?: return
                val isChecked = item.checked


                // The item's current checked flag sets membership rather than toggling it, so
                // repeated clicks in the same state leave the set unchanged.
                if (isChecked)
                    viewModel.selectedReasons.add(reason)
                else
                    viewModel.selectedReasons.remove(reason)

                // Example: check A, then B gives true; uncheck A stays true; uncheck B gives
                // false.
                viewModel.hasSelection.value = viewModel.selectedReasons.isNotEmpty()

            }
        }

        // Changes to an item's text are not tracked.
        override fun onItemChanged(item: ListItem, position: Int, updatedItem: String) {

        }
    }

}
