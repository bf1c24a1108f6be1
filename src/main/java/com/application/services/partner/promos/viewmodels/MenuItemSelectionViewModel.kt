package com.application.services.partner.promos.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.promos.view.MenuItemSelectionModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The menu items a promo of campaign [campaignId] may cover, and the ones the outlet picked: the
 * page sets [items]; each tap turns an item over and tells its position through [selectionChanges];
 * the confirmed pick lands in [selectedItems].
 */
class MenuItemSelectionViewModel : ViewModel() {
    var campaignId: String? = null

    val items = MutableLiveData<List<MenuItemSelectionModel>>()

    private val selectedItemsData = MutableLiveData<List<MenuItemSelectionModel>>()
    val selectedItems: LiveData<List<MenuItemSelectionModel>> = selectedItemsData

    private val changes = Channel<Int>(Channel.UNLIMITED)
    val selectionChanges: ReceiveChannel<Int> get() = changes

    /** The item at [position] picked or unpicked; nothing for a position out of range. */
    fun toggle(position: Int) {
        val item = items.value?.getOrNull(position) ?: return
        item.isSelected = !item.isSelected
        changes.trySend(position)
    }

    /** Keeps the picked ones of [list]; a null list picks none. */
    fun updateSelectedItems(list: List<MenuItemSelectionModel>?) {
        selectedItemsData.value = list.orEmpty().filter { it.isSelected }
    }

    override fun onCleared() {
        changes.close()
    }

    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity?): MenuItemSelectionViewModel? =
            activity?.let { ViewModelProvider(it)[MenuItemSelectionViewModel::class.java] }
    }
}
