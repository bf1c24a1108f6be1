/*
 * Gives a row base padding at start and end and macro padding at the bottom. The top padding
 * depends on the items: macro when there are none, extra when there are some.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ListSpacingLayout(private val items: List<ListItem>) : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        // With no items, all four paddings come out as base or macro; any item makes the top
        // extra.
        data.paddingTop = if ( items.isEmpty())  R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_extra
        data.paddingBottom = R.dimen.sushi_spacing_macro
    }

}
