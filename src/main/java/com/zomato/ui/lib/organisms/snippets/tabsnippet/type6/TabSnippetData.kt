package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemsHolder

/**
 * titleData and rightButton are non-null in the constructor. position and hideTopSeparator are
 * accepted but never kept.
 */
class TabSnippetData(
    @Expose @SerializedName("tab_config") private var tabConfig: TabConfig? = null,
    @Expose @SerializedName("title") private val titleData: TextData,
    @Expose @SerializedName("header") private val header: SnippetHeaderResponseData? = null,
    @Expose @SerializedName("items") private val items: List<TabSnippetItemData>? = null,
    @Expose @SerializedName("hide_bottom_separator") private val hideBottomSeparator: Boolean? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData,
    // Accepted by the constructor but not kept.
    position: Int? = null,
    @Expose @SerializedName("id") private var snippetId: Int? = null,
    @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_padding") private var bottomPadding: Float? = null,
    hideTopSeparator: Boolean? = null
) : BaseSnippetData(),
    TabSnippet,
    TabSnippetItemsHolder {

    override fun getTabConfig() = tabConfig

    override fun getRightButton() = rightButton

    fun getBgColor() = bgColor

    /**
     * Null means the payload gave no padding. No default is applied here.
     */
    fun getBottomPadding() = bottomPadding

    /**
     * A missing "items" key yields null, not an empty list, so callers must handle both.
     */
    override fun getItems() = items

    override fun getTitleData() = titleData

    // The following setters are intentionally no-ops for this snippet.
    override fun setPosition(position: Int?) {}

    override fun setStartIndex(startIndex: Int?) {}

    override fun setExpanded(expanded: Boolean?) {}

    /**
     * Unlike the setters above, this one stores its value, replacing any "id" read from the
     * payload.
     */
    override fun setSnippetId(snippetId: Int?) { this.snippetId = snippetId }
}
