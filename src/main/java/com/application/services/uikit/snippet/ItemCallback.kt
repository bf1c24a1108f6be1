/*
 * Single-method callback reporting which CardContainerData the user selected.
 */
package com.application.services.uikit.snippet

interface ItemCallback {
    fun onItemSelected(selectedItem: CardContainerData)
}
