package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A titled block of rows stacked under its title (the owner hub's "grow your business" list). */
data class TitledListSnippetData(
    val tag: String? = null,
    val titleTextData: TextData? = null,
    val descriptionData: List<ListItem> = emptyList(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : ListItem, LayoutConfigAccessor {
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) { layoutConfigData = value }

    override fun getStableId(): String = tag ?: hashCode().toString()
}
