package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of HorizontalTitleSubtitleDelegate: title, subtitle and action text, then up to four
 * info title/subtitle pairs side by side.
 */
data class HorizontalTrackingTextData(
    val id: String,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val actionText: CharSequence? = null,
    val infoTextPairs: List<Pair<TextData, TextData>>? = null,
    val bgConfigData: BgConfigData? = null,
    val layoutConfigData: LayoutConfigData? = null,
) : ListItem {
    override fun getStableId(): String = id
}
