package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A quick link pill of the business home (drawn by [SettingsPillRenderer]): an icon-font icon, a title, an
 * optional status tag and subtitle, and a tag under the card; a tap opens [deeplink].
 */
data class QuickLinkRenderModel(
    val id: String? = null,
    val actionName: String? = null,
    val deeplink: String? = null,
    val iconCode: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val statusTag: StatusTag? = null,
    val tagData: TextData? = null,
    val rootLayoutConfig: LayoutConfigData? = null,
    val cardLayoutConfig: LayoutConfigData? = null,
) : ListItem {
    /** A status shown on the pill: its text in its colour. */
    data class StatusTag(val text: String? = null, val color: Int = 0)

    override fun getStableId(): String = id ?: hashCode().toString()
}
