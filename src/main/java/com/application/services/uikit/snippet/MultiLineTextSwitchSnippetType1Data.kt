package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.SwitchData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A card row of MultiLineTextSwitchSnippetType1VR: start and end icons around title, subtitle and
 * action text, a bottom tag, and a switch when [switchData] is given.
 */
data class MultiLineTextSwitchSnippetType1Data(
    val id: String,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val textAction: CharSequence? = null,
    val startIcon: IconData? = null,
    val endIcon: IconData? = null,
    val bottomTag: MxTagData? = null,
    val switchData: SwitchData? = null,
    val layoutConfig: LayoutConfigData? = null,
    val bgConfig: BgConfigData? = null,
) : ListItem {
    override fun getStableId(): String = id
}
