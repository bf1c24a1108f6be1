package com.application.services.uikit.snippet

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A list row of one image: its url, the box's aspect ratio (-1: the image's own), what a tap opens
 * (a deeplink or a click action), the config it came from, and its background and layout.
 */
data class ImageSnippetData(
    val imageUrl: String? = null,
    val boxAspectRatio: Int = -1,
    val deeplink: String? = null,
    val clickAction: ClickActionData? = null,
    val config: ZMImageConfig? = null,
    var bgConfig: BgConfigData = BgConfigData(),
    var layoutConfig: LayoutConfigData = LayoutConfigData()
) : ListItem {
    override fun getStableId(): String = imageUrl.toString()
}
