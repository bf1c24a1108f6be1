package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A section of a curated list that holds its own rows (a rail of images, tags or cards), laid
 * out as one item of the list; horizontal sections scroll sideways. Its id is the given id, else
 * its tag, else its hash. Callers name the sideways flag `isHorizontalScroll` or `isHorizontal`,
 * and the layout `layoutConfigData` or `layoutConfig`.
 */
class ItemSection(
    val id: String? = null,
    val tag: String? = null,
    val items: MutableList<ListItem>? = null,
    isHorizontalScroll: Boolean = false,
    val shouldHaveRoundedEdges: Boolean = false,
    val shouldHaveCardElevation: Boolean = false,
    isHorizontal: Boolean = isHorizontalScroll,
    layoutConfig: LayoutConfigData = LayoutConfigData(),
    override var layoutConfigData: LayoutConfigData = layoutConfig
) : ListItem, LayoutConfigAccessor {
    val isHorizontalScroll: Boolean = isHorizontal

    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) { layoutConfigData = value }

    override fun getStableId(): String = id ?: tag ?: hashCode().toString()
}
