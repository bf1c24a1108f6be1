package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class V3ImageTextSnippetType12RVData(
    val id: String?,
    val title1: TextData?,
    val subtitle1: TextData?,
    val image1Data: ImageData?,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {
    /**
     * Falls back from id to the title text, then to hashCode. As a data class, the hash covers
     * every constructor field, including the mutable config vars.
     */
    override val uniqueId: String
        get() = id ?: title1?.text?.toString() ?: hashCode().toString()

    /**
     * These accessors let shared helpers read and replace the layout and background configs.
     */
    override fun getLayoutConfig(): LayoutConfigData = layoutConfigData
    override fun setLayoutConfig(layoutConfig: LayoutConfigData) { layoutConfigData = layoutConfig }
    
    override fun getBgConfig(): BgConfigData = bgConfigData
    override fun setBgConfig(config: BgConfigData) { bgConfigData = config }
}
