package com.application.services.partner.base.approval.tracking

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of the approval tracking page: the request's status tag, title, two subtitles, an info
 * line and two detail pairs; the row's background and border (layoutConfigData) and corners
 * (cardConfigData). data is the approval it stands for, which a tap opens.
 */
data class ApprovalTrackingItem(
    val id: String,
    val tagData: TextData? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitle2Data: TextData? = null,
    val infoData: TextData? = null,
    val detailTitle1Data: TextData? = null,
    val detailValue1Data: TextData? = null,
    val detailTitle2Data: TextData? = null,
    val detailValue2Data: TextData? = null,
    val layoutConfigData: BgConfigData? = null,
    val cardConfigData: BgConfigData? = null,
    val data: Any? = null,
) : ListItem {
    override fun getStableId(): String = id
}
