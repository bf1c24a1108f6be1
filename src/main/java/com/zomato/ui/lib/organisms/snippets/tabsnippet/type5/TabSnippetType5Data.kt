/*
 * Holds a whole type 5 tab snippet: its title, its nullable list of TabSnippetItemDataType5 tabs,
 * right button, id, tab config and background colour, parsed by Gson and exposed through
 * TabSnippetData. subTabConfig, areChildViewsAlreadyCreated and isNonSticky have no JSON keys and
 * are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

data class TabSnippetType5Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType5?>? = null,
    var subTabConfig: TabConfig? = null,
    @Expose
    @SerializedName("right_button")
    override val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("id")
    override var id: Int? = null,
    @Expose
    @SerializedName("tab_config")
    override var tabConfig: TabConfig? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    val isNonSticky: Boolean = false,
) : BaseSnippetData(),
    TabSnippetData,
    ClickActionProvider {
    /**
     * Declared in the body rather than the constructor, so position is left out of equals(),
     * hashCode(), toString() and copy(); a copied instance starts with position null.
     */
    var position: Int? = null
}
