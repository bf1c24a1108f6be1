/*
 * Describes a type-6 tab strip snippet as read from server JSON: its title, header, tab items,
 * right button, tab config, background colour and bottom padding. It meets TabSnippet and
 * TabSnippetItemsHolder through overridden properties, and id is a view over the serialized
 * snippetId. The child-view flag and the current tab index are in-memory state that starts as
 * null.
 */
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

class TabSnippetType6Data(
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("title") override val titleData: TextData,
    @Expose @SerializedName("header") private val header: SnippetHeaderResponseData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetItemData>? = null,
    @Expose @SerializedName("hide_bottom_separator") private val hideBottomSeparator: Boolean? = null,
    @Expose @SerializedName("right_button") override val rightButton: ButtonData,
    // Accepted by the constructor but not kept.
    position: Int? = null,
    @Expose @SerializedName("id") private var snippetId: Int? = null,
    @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_padding") private var bottomPadding: Float? = null,
    hideTopSeparator: Boolean? = null
) : BaseSnippetData(),
    TabSnippet,
    TabSnippetItemsHolder {

    /**
     * Both this setter and setSnippetId write snippetId, so either path changes the id that is
     * read back.
     */
    override var id: Int?
        get() = snippetId
        set(value) { snippetId = value }

    /**
     * Starts as null rather than false, so callers must treat null as not yet created.
     */
    override var areChildViewsAlreadyCreated: Boolean? = null

    /**
     * Not read from JSON; it stays null until a caller records which tab's snippets are showing.
     */
    override var currentSnippetsTabIndex: Int? = null

    /**
     * Returns the "bg_color" value as parsed, or null when the server sent none.
     */
    fun getBgColor() = bgColor

    /**
     * Returns the "bottom_padding" value as parsed, with no default applied here.
     */
    fun getBottomPadding() = bottomPadding

    // The following setters are intentionally no-ops for this snippet.
    fun setPosition(position: Int?) {}

    fun setStartIndex(startIndex: Int?) {}

    fun setExpanded(expanded: Boolean?) {}

    /**
     * This setter does store its value, so id reflects the new snippetId straight away.
     */
    fun setSnippetId(snippetId: Int?) { this.snippetId = snippetId }
}
