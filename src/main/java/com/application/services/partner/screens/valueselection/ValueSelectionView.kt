/*
 * Contract for the value selection screen: it supplies the current list items and shows selected
 * values, click actions with their identity params, radio items and buttons, and it can dismiss
 * itself.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface ValueSelectionView {

    fun getItems(): List<ListItem>

    fun showSelectedValues(selectedValues: Map<String, Set<String>>)

    fun showClickAction(action: ClickAction?, apiParams: IdentityConfig?)

    fun showRadioItem(item: FilterTypeItem.FilterRadioItem)

    fun showButton(buttonConfig: ButtonData?)

    fun dismiss()

}
