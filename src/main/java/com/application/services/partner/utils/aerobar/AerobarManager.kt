/*
 * Keeps aerobar items grouped by a type key and publishes one flattened list through LiveData
 * after every change to a group.
 */
package com.application.services.partner.utils.aerobar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ui.viewrenderers.AerobarItem
import com.application.services.partner.utils.getValueOrDefault

class AerobarManager {

    /**
     * mutableMapOf keeps insertion order, so the published list holds these eight types first, in
     * this order, then any new type in the order it was first set.
     */
    private val itemsByType: MutableMap<String, List<AerobarItem>> = mutableMapOf(
        "assets" to emptyList(),
        "RETURN_CANCELLED" to emptyList(),
        "CI" to emptyList(),
        "FSSAI" to emptyList(),
        "TICKET" to emptyList(),
        "NPS" to emptyList(),
        "SURVEY" to emptyList(),
        "troubleshoot" to emptyList()
    )

    private val itemsLiveData = MutableLiveData<List<AerobarItem>>()
    val exposedItems: LiveData<List<AerobarItem>> = itemsLiveData

    fun setItems(type: String, items: List<AerobarItem>) {
        itemsByType[type] = items
        publishItems()
    }

    fun removeItem(type: String, id: String) {
        val items = itemsByType.getValueOrDefault(type, emptyList()).toMutableList()
        items.removeAll {it.id == id}
        itemsByType[type] = items
        publishItems()
    }

    private fun publishItems() {
        val combined = mutableListOf<AerobarItem>()
        itemsByType.forEach { (_, list) ->
            combined.addAll(list)
        }
        // LiveData's value setter must run on the main thread, so setItems and removeItem must
        // too.
        itemsLiveData.value = combined
    }
}
