/*
 * Redraws sheet rows as positions arrive and suspends until the channel closes; a position that
 * arrives while no adapter is set is dropped.
 */
package com.application.services.partner.promos.view

import kotlinx.coroutines.channels.ReceiveChannel

suspend fun collectMenuItemSelection(channel: ReceiveChannel<Int>, fragment: MenuItemSelectionFragment) {
    for (position in channel) {
        fragment.adapter?.notifyItemChanged(position)
    }
}
