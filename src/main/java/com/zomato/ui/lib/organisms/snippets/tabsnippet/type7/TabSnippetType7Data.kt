/*
 * Describes a whole type-7 tab snippet: Gson fills "items", "id", "tab_config", "border" and
 * "bg_color", and each entry of items is a TabSnippetItemDataType7. The other fields have no
 * annotations. Implementing TabSnippetData, RecyclerItemData and ClickActionProvider lets one
 * object be used both as the tab snippet's data and as a recycler list item.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * id, tabConfig, border, bgColor and areChildViewsAlreadyCreated are var and can be reassigned
 * after parsing, while items stays fixed.
 */
data class TabSnippetType7Data(
    @Expose @SerializedName("items") override val items: List<TabSnippetItemDataType7>? = null,
    @Expose @SerializedName("id") override var id: Int? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    override val rightButton: ButtonData? = null,
    override val titleData: TextData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    val layoutConfigData: LayoutConfigData? = null

) : BaseSnippetData(), TabSnippetData, RecyclerItemData, ClickActionProvider {

    /**
     * The body is empty, so a call changes no state in this class.
     */
    fun onIdChanged(id: Int?) {}

}
