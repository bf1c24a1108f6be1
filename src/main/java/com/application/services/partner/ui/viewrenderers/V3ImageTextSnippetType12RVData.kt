/*
 * Carries a title, subtitle and image for one snippet as a list item, with layout and background
 * config exposed through both the accessor overrides and the plain getters and setters.
 */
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
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {
    /**
     * Falls back from id to the title text, then to the data-class hash, which covers every
     * constructor property and so changes when either config changes.
     */
    val uniqueId: String
        get() = id ?: title1?.text?.toString() ?: hashCode().toString()

    override fun getStableId(): String = uniqueId

    fun getLayoutConfig(): LayoutConfigData = layoutConfigData
    fun setLayoutConfig(layoutConfig: LayoutConfigData) { layoutConfigData = layoutConfig }
    
    fun getBgConfig(): BgConfigData = bgConfigData
    fun setBgConfig(config: BgConfigData) { bgConfigData = config }
}
