/*
 * Snapshot of the sheet's list items and button settings. Whenever no text is passed, the default
 * action button text comes from a string resource through ResourceUtils2's context.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.R
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ValueSelectionState(
    val uiList: List<ListItem> = listOf(),
    val isActionButtonEnabled: Boolean = false,
    val actionButtonText: String = ResourceUtils2.mContext.getString(R.string.apply),
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null
)
