/*
 * Describes one tab-bar snippet parsed by Gson from JSON, with each annotated property read from
 * its snake_case key. The items list holds one TabSnippetType3ItemData per tab. Shared tab code
 * reaches this object through the TabSnippetData, TabSnippetItemsHolder and BgColorProvider
 * interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemsHolder

/**
 * Every property defaults to null, so a JSON object that lacks any key still yields an instance.
 * currentSnippetsTabIndex and areChildViewsAlreadyCreated are var and, unlike the other
 * properties, carry no SerializedName or Expose annotations.
 */
data class TabSnippetType3Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetType3ItemData>? = null,
    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var currentSnippetsTabIndex: Int? = null,
    @SerializedName("right_button")
    @Expose
    override val rightButton: ButtonData? = null,
    @SerializedName("id")
    @Expose
    override var id: Int? = null,
    @SerializedName("show_bottom_separator")
    @Expose
    val shouldShowBottomSeparator: Boolean? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null
) : TabSnippetData, TabSnippetItemsHolder, BgColorProvider {

    /**
     * Ignores i, whether null or not, and leaves currentSnippetsTabIndex unchanged, so the stored
     * tab index is never updated through this method.
     */
    fun setTabIndexNoOp(i: Int?) {
        // Intentionally does nothing for this snippet type.
    }
}
