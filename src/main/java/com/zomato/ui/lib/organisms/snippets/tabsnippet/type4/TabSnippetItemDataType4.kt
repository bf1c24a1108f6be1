/*
 * Describes one tab inside a type-4 tab snippet, as parsed from JSON. Each tab carries its title
 * and subtitle, a top image, separate prefix icons for the selected and unselected states, a
 * border, primary and secondary click actions, tab data, and the snippets it holds. Shared tab
 * code reads these through the TabItem and BgColorProvider2 interfaces, and the class also extends
 * InteractiveBaseSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Only isSelected and border are vars, so selection and border can change after parsing while
 * every other field stays as read. The JSON key identifier fills id. The snippets list holds raw
 * response items. curatedChildRvItems has no annotation, so it takes no value from a named key and
 * is expected to be passed through the constructor as recycler items.
 */
data class TabSnippetItemDataType4(
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("tab_data") val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null,
    val curatedChildRvItems: List<RecyclerItemData>? = null,
    @Expose @SerializedName("selected_prefix_icon") val selectedIconData: IconData? = null,
    @Expose @SerializedName("unselected_prefix_icon") val unSelectedIconData: IconData? = null,
    @Expose @SerializedName("border") override var border: Border? = null
) : InteractiveBaseSnippetData(), BgColorProvider2, TabItem
