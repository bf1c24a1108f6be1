/*
 * GenericTabData describes one tab: an id, an optional title, a selection flag, an optional params
 * string, optional list items and optional empty-state data. Its equals, hashCode and toString
 * cover all six fields. Because isSelected is mutable and part of both equals and hashCode, a tab
 * must not be toggled while it is stored in a hash-based set or used as a map key.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class GenericTabData(
    val tabId: String,
    val title: TextData?,
    var isSelected: Boolean,
    val getParams: String?,
    val uiData: List<ListItem>?,
    val emptyStateNCVData: NoContentViewStateData?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A smart cast after this check gives direct access to the other tab's fields.
        if (other !is GenericTabData) return false

        if (tabId != other.tabId) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (getParams != other.getParams) return false
        if (uiData != other.uiData) return false
        if (emptyStateNCVData != other.emptyStateNCVData) return false

        return true
    }

    override fun hashCode(): Int {
        // tabId is non-null, so it is hashed directly. Nullable fields add 0 when they are null.
        var result = tabId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (getParams?.hashCode() ?: 0)
        result = 31 * result + (uiData?.hashCode() ?: 0)
        result = 31 * result + (emptyStateNCVData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericTabData(tabId=$tabId, title=$title, isSelected=$isSelected, getParams=$getParams, uiData=$uiData, emptyStateNCVData=$emptyStateNCVData)"
    }
}
