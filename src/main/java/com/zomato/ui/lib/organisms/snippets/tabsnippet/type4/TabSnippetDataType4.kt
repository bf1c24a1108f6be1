/*
 * Holds the parsed data for a tab snippet: a title, a list of TabSnippetItemDataType4 tabs, an
 * optional right button and layout settings such as alignment, border, background color, offset
 * padding and a header. Its overridden properties are what satisfy the TabSnippetData and
 * TabSnippetItemsHolder interfaces, which is how shared tab snippet code reads this type.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemsHolder

data class TabSnippetDataType4(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetItemDataType4>? = null,
    @Expose @SerializedName("right_button") override val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") override var id: Int? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("alignment") var alignment: String? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("offset_padding") var offsetPadding: Int? = null,
    @Expose @SerializedName("header") val header: SnippetHeaderResponseData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    override var currentSnippetsTabIndex: Int? = null
) : BaseSnippetData(), TabSnippetData, TabSnippetItemsHolder {
    fun setInitialTabIndex(initialTabIndex: Int?) = Unit
}
