/*
 * Holds a list separator row: its type, its color, the layout and background settings, and a
 * stable id.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LineSeparatorData(
        @JvmField val id: String? = null,
        val separatorType: Int = 0,
        val separatorColor: Int = ResourceUtils.mContext.run {
            resources.getColor(
                    com.application.services.partner.R.color.colorSecondaryVariant,
                    theme
            )
        },
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {
    override fun getStableId(): String {
        // Without an id, the data-class hash of every constructor field is used, so equal items
        // share an id.
        return id ?: this.hashCode().toString()
    }
}
