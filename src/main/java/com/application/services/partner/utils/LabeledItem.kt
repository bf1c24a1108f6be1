package com.application.services.partner.utils

/**
 * An interface representing an object that has a label associated with it.
 */
interface LabeledItem {
    /**
     * Returns the label of this item.
     *
     * @return The label representing the item.
     */
    fun getLabel(): String
}
