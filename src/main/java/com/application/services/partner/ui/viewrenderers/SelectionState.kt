/*
 * Sealed selection state with an optional id; its one variant records a selected flag.
 */
package com.application.services.partner.ui.viewrenderers

sealed class SelectionState(open val id: String?) {
    data class SelectedState(override val id: String?, val isSelected: Boolean) : SelectionState(id)

}
