/*
 * Holds the options shown inside one card, plus its elevation, layout config and background
 * config, as a list item the card renderer can bind. The stable id comes from the explicit id or
 * from the options themselves. The config getters and setters read and write the same properties
 * that the accessor interfaces override.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CardOptionsListRVData(
    val id: String? = null,
    var options: List<ListItem>,
    val elevation: Float = 0f,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(
        bgColor = ResourceUtils2.mContext.resources.getColor(
            R.color.colorSecondaryVariant,
            ResourceUtils2.mContext.theme
        ),
        strokeColor = ResourceUtils2.mContext.resources.getColor(
            R.color.colorPrimary,
            ResourceUtils2.mContext.theme
        ),
        cornerRadius = R.dimen.sushi_spacing_macro
    )
) :
    ListItem, LayoutConfigAccessor, BgConfigAccessor {
    private val bgConfigHolder = BgConfigHolder()

    /**
     * With a null id, the id is the string form of the options list, so replacing the options
     * changes the stable id.
     */
    val uniqueId: String
        get() = id ?: options.toString()

    override fun getStableId(): String = uniqueId

    // Layout Config
    fun getLayoutConfig(): LayoutConfigData = layoutConfigData
    fun setLayoutConfig(
        layoutConfig: LayoutConfigData
    ) {
        layoutConfigData = layoutConfig
    }

    // BgConfig
    fun getBgConfig(): BgConfigData = bgConfigData
    fun setBgConfig(config: BgConfigData) {
        bgConfigData = config
    }
}
