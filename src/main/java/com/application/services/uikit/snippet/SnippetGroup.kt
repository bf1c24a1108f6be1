package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of texts laid out side by side (tags, sub-ratings) inside one background, [lgMargin] (a
 * dimension resource) apart.
 */
data class SnippetGroup(
    val itemsData: List<TextData>,
    val lgMargin: Int = R.dimen.sushi_spacing_femto,
    val bgConfig: BgConfigData = BgConfigData(),
    val configHolder: ConfigHolder = ConfigHolder(),
) : ListItem {

    override fun getStableId(): String = itemsData.joinToString { it.text.toString() }

    fun setLayoutConfig(layoutConfigData: LayoutConfigData) {
        configHolder.layoutConfigData = layoutConfigData
    }
}
