/*
 * Holds the display model for a list row with a left image, title, subtitles, a right-side tag and
 * a rating, plus background, layout and click settings. The background, layout and payload fields
 * are mutable, so they can change after the row is built. The payload is meant to be read once
 * through takePayload.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Without an id, the stable id comes from the data-class hashCode, which covers every constructor
 * property, including the var fields, so changing the payload or the configs changes that id. In
 * takePayload, apply returns the value it held before its block ran. If the payload is "x", the
 * first call returns "x" and leaves null, and a second call returns null.
 */
data class LeftImageTitleSubtitleTagData(
    val id: String? = null,
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val rightSubtitle: TextData? = null,
    val rightTag: MxTagData? = null,
    val extraData: Any? = null,
    val ratingData: RatingSnippetItemData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override var payload: Any? = null,
) : ListItem,
    BgConfigAccessor,
    LayoutConfigAccessor,
    ClickableItem,
    ClickableListItem {
    // Falls back to the hash code when no id is set
    override fun getStableId(): String = id ?: hashCode().toString()

    // Returns the current payload and clears it
    fun takePayload(): Any? = payload.apply { payload = null }
}
