/*
 * Holds an expandable header row together with the list items shown beneath it, and exposes them
 * to the expand/collapse contract through ExpandableItem. Both id and getStableId come from
 * headerId. The children property reads and writes rvDataList in place. withExpanded returns a
 * changed copy instead.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExpandableTitleData(
    val headerId: String,
    override val isExpandable: Boolean,
    override var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    var rvDataList: List<ListItem>,
    val title: TextData?,
    val secondaryTitle: TextData?,
    val expandableIconFont: String? = null,
    var isFirstTime: Boolean = true,
    override var payload: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(gravity = 17),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val expandableStartIconFont: String? = null,
    val expandableIconFontConfigData: LayoutConfigData = LayoutConfigData.defaultIconFontConfig()
) : ExpandableItem,
    LayoutConfigAccessor,
    BgConfigAccessor
{

    override val id: String get() = headerId

    override fun getStableId(): String = headerId

    // Assigning children replaces rvDataList on this same instance. Because rvDataList is a
    // constructor property, the change also alters this object's data-class equality and hash.
    override var children: List<ListItem>
        get() = rvDataList
        set(value) {
            rvDataList = value
        }

    // The data-class copy shares the same rvDataList reference and config objects with the
    // original; only isExpanded differs.
    override fun withExpanded(isExpanded: Boolean): ExpandableItem  = this.copy(isExpanded = isExpanded)



    override val isDefaultExpanded: Boolean
        get() = isExpandedByDefault

}
