/*
 * Notifies one changed row from a Resource holding a Kotlin Pair of row position and RenderItem
 * payload.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.viewrenderer.RenderItem

class ItemChangeNotifier(
    private val resource: Resource<*>,
    private val fragment: DeliveredOrdersDetailsFragment
) : Runnable {
    override fun run() {
        // Null data returns without notifying the adapter.
        val change = resource.data as Pair<*, *>? ?: return
        val position = (change.first as Number).toInt()
        val adapter = fragment.mAdapter
        // A null second gives a null payload, which rebinds the whole row.
        adapter.notifyItemChanged(
            position,
            (resource.data as Pair<*, *>?)?.second as RenderItem?
        )
    }
}
