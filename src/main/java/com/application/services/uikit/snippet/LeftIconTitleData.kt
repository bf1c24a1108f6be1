package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of LeftIconTitleDelegate: an inner container ([widthRatio] of the screen's width, 1 for
 * the full row) with a left icon, tag, title and two subtitles, a bottom icon, and a right
 * container; the row, the inner container and the right container each take their own config.
 */
data class LeftIconTitleData(
    val id: String,
    val title: CharSequence? = null,
    val subtitle1: CharSequence? = null,
    val subtitle2: CharSequence? = null,
    val tagData: MxTagData? = null,
    val leftIconData: IconData? = null,
    val bottomIconData: IconData? = null,
    val widthRatio: Float = 1f,
    val mainContainerBgConfigData: BgConfigData? = null,
    val mainContainerLayoutConfigData: LayoutConfigData? = null,
    val rightContainerBgConfigData: BgConfigData? = null,
    val bgConfigData: BgConfigData? = null,
    val layoutConfigData: LayoutConfigData? = null,
) : ListItem {
    override fun getStableId(): String = id
}
