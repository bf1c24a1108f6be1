package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A package card of PackageSelectionVR: top icon, title, subtitle and value type, and the
 * selected mark while [selected]; the row's layout and the card's background each in a holder.
 */
data class PackageSelectionItem(
    val id: String,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val valueType: CharSequence? = null,
    val icon: IconData? = null,
    val selectedIcon: IconData? = null,
    val selected: Boolean = false,
    val layoutHolder: Holder<LayoutConfigData> = Holder(null),
    val bgHolder: Holder<BgConfigData> = Holder(null),
) : ListItem {
    override fun getStableId(): String = id

    /** One config of the card (none when null). */
    data class Holder<T>(val config: T?)
}
