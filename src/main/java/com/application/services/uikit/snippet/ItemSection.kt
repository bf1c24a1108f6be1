package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A section of a curated list that holds its own rows (a rail of images, tags or cards), laid
 * out as one item of the list; horizontal sections scroll sideways. Its id is the given id, else
 * its tag, else its hash.
 */
data class ItemSection(
    val id: String? = null,
    val tag: String? = null,
    val items: MutableList<ListItem>? = null,
    val isHorizontalScroll: Boolean = false,
    val shouldHaveRoundedEdges: Boolean = false,
    val shouldHaveCardElevation: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigAccessor {
    override fun getStableId(): String = id ?: tag ?: hashCode().toString()
}
