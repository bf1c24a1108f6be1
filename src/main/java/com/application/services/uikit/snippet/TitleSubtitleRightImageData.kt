package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

/**
 * The header row of a grouped snippet: its title (plain and styled) with an image at its end, on
 * the group's background. Its id is the plain title, else its hash.
 */
data class TitleSubtitleRightImageData(
    val title: String? = null,
    val titleData: TextData? = null,
    val imageData: ImageData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var containerBgConfigData: BgConfigData? = null,
    val trackingData: TrackingData2? = null
) : ListItem, LayoutConfigAccessor {
    override fun getStableId(): String = title ?: hashCode().toString()
}
