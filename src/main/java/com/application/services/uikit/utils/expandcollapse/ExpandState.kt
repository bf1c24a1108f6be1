package com.application.services.uikit.utils.expandcollapse

/**
 * Expansion state passed to an expandable item's onClick when the item is expanded or collapsed.
 *
 * @see ExpandableItem for the expandable item interface
 */
sealed class ExpandState(val itemId: String) {
    /**
     * itemId is filled from id, so both always hold the same value.
     */
    data class Toggled(
        val id: String,
        val isExpanded: Boolean,
    ) : ExpandState(id) {
        /**
         * Prints as ExpandState, not Toggled.
         */
        override fun toString() = "ExpandState(id=$id, isExpanded=$isExpanded)"
    }
}
