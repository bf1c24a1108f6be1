package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A list row of one image alone (SimpleImageVR), on its background and in its layout. */
data class SimpleImageSnippetData(
    val uniqueId: String?,
    val imageData: ImageData?,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : ListItem, BgConfigAccessor, LayoutConfigAccessor {
    override fun getStableId(): String = uniqueId ?: hashCode().toString()
}
