package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.snippet.ExpandableTitleData
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The promo pages' expandable title row is the kit's expandable title (opened and closed by a tap). */
typealias ExpandableItemVR = ExpandableTitleData

/** A promo row of the detail page: its title and subtitle, opening to show [children] (its terms). */
data class PromoRenderItem(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    override var children: List<ListItem> = emptyList(),
    override var isExpanded: Boolean = false,
    override var payload: Any? = null,
) : ExpandableItem {
    override val isExpandable: Boolean get() = children.isNotEmpty()
    override val isDefaultExpanded: Boolean get() = false
    override fun getStableId(): String = id
    override fun withExpanded(expanded: Boolean): ExpandableItem = copy(isExpanded = expanded)
}

/** A collapsible section of a promo (its schedule, its terms): a title over [children]. */
data class PromoCollapsibleItem(
    override val id: String,
    val title: String?,
    override var children: List<ListItem> = emptyList(),
    override var isExpanded: Boolean = false,
    override val isDefaultExpanded: Boolean = false,
    override var payload: Any? = null,
) : ExpandableItem {
    override val isExpandable: Boolean get() = children.isNotEmpty()
    override fun getStableId(): String = id
    override fun withExpanded(expanded: Boolean): ExpandableItem = copy(isExpanded = expanded)
}

/** A row of the promo list that shows a promo (the list's dividers go between such rows). */
interface PromoItemRenderer : ListItem
