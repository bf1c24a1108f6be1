/*
 * List item for a search bar that holds hint text, the current query and margins. As a plain
 * class, it falls back to an identity-based hash for its stable id when id is null.
 */
package com.application.services.partner.data.model.common

import com.application.services.partner.R
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SearchBarRVData(
    val hintText: String?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.ofBaseMargins().apply {
        marginBottom = R.dimen.sushi_spacing_femto
    },
    var query: String? = null,
    private var id: String? = null
) : ListItem, LayoutConfigAccessor by ConfigHolder() {
    override fun getStableId(): String = id ?: this.hashCode().toString()
}
