/*
 * Holds what one restaurant card in a list shows, plus a search key for filtering it. The `query`
 * default is built once, at construction, by passing the title, info text and description strings
 * to `FuzzySearch.get`. `getLabel` hands that key to filtering code, and `getStableId` gives the
 * list a text identity.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ToggleConfig
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.LabeledItem
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.DeeplinkItem
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * `copy()` keeps the old `query` unless one is passed, because a data class copies current values.
 * So changing `title`, `desc` or `infoText` this way leaves a stale search key. `bgConfigData` is
 * the only `var`, so it can be swapped after construction.
 */
data class RestaurantCardRVData(
    val id: String?,
    val thumbnailImage: ImageData?,
    val title: TextData?,
    val desc: TextData?,
    val infoText: TextData?,
    val toggle: ToggleConfig?,
    val cardEndIconData: IconData?,
    val isResOffline: Boolean,
    val isSelected: Boolean = false,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickActionData? = null,
    override val deeplink: String? = null,
    val query: String = FuzzySearch.get(arrayOf(title?.text, infoText?.text, desc?.text))
) : ListItem, BgConfigAccessor, ClickableItem, DeeplinkItem, LabeledItem {
    override fun getLabel(): String = query

    /**
     * A null `id` becomes the text "null", so every card without an id shares one stable id.
     */
    override fun getStableId(): String = id.toString()
}
