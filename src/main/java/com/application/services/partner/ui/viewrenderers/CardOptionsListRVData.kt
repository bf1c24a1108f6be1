package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The default bgConfigData resolves colors through ResourceUtils2.mContext when the object is
 * built. mContext must be set before an instance uses that default.
 */
data class CardOptionsListRVData(
    val id: String? = null,
    var options: List<ListItem>,
    val elevation: Float = 0f,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var bgConfigData: BgConfigData = BgConfigData(
        backgroundColor = ResourceUtils2.mContext.resources.getColor(
            R.color.colorSecondaryVariant,
            ResourceUtils2.mContext.theme
        ),
        cornerRadius = ResourceUtils2.mContext.resources.getColor(
            R.color.colorPrimary,
            ResourceUtils2.mContext.theme
        ),
        cornerRadiusResource = R.dimen.sushi_spacing_macro
    )
) :
    ListItem, LayoutConfigAccessor, BgConfigAccessor {
    private val bgConfigHolder = BgConfigHolder()

    /**
     * Without an id, the identity is the text of the options list, so it changes whenever the
     * options change.
     */
    override val uniqueId: String
        get() = id ?: options.toString()

    // Layout Config
    override fun getLayoutConfig(): LayoutConfigData = layoutConfigData
    override fun setLayoutConfig(
        layoutConfig: LayoutConfigData
    ) {
        layoutConfigData = layoutConfig
    }

    // BgConfig
    override fun getBgConfig(): BgConfigData = bgConfigData
    /**
     * equals and hashCode include bgConfigData, so replacing it changes both.
     */
    override fun setBgConfig(config: BgConfigData) {
        bgConfigData = config
    }
}
