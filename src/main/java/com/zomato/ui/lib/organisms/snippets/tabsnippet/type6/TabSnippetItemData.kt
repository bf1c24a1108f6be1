/*
 * Holds one tab of the type-6 tab strip as read from server JSON: its title, subtitle, selected
 * and unselected prefix icons, click action and identifier. It meets the TabItem contract by
 * mapping id onto the identifier string and isSelected onto the mutable is_selected flag, so this
 * object itself carries the tab's selection state. Recycler items, layout config and the two extra
 * texts are plain constructor values that have no serialized names.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabSnippetItemData(
    @Expose @SerializedName("is_selected") private var selected: Boolean? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("selected_prefix_icon") private val selectedPrefixIcon: IconData? = null,
    @Expose @SerializedName("unselected_prefix_icon") private val unselectedPrefixIcon: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier") private val identifier: String? = null,
    private val actions: List<ActionItemData>? = null,
    // Accepted by the constructor but not kept by this item.
    tabData: TabSnippetItemTabData,
    @Expose @SerializedName("snippets") private var snippets: List<SnippetResponseData>? = null,
    val recyclerItems: List<RecyclerItemData>? = null,
    val layoutConfig: LayoutConfigData? = null,
    val extraTextOne: TextData? = null,
    val extraTextTwo: TextData? = null,
    ) : InteractiveBaseSnippetData(), BgColorProvider, TabItem {

    /**
     * Read-only view of the "identifier" value, so a tab sent without one has a null id.
     */
    override val id: String? get() = identifier

    fun getSubtitleData() = subtitle
    fun getTitleData() = title

    /**
     * Reads and writes the same private field that "is_selected" fills, so a later read returns
     * whatever was last set; null means the server sent no flag.
     */
    override var isSelected: Boolean?
        get() = selected
        set(value) { selected = value }

    fun getActions() = actions


    /**
     * The selected and unselected icons are stored separately and returned unchanged; this getter
     * never looks at isSelected.
     */
    fun getSelectedPrefixIcon(): IconData? {
        return selectedPrefixIcon
    }
    fun getUnselectedPrefixIcon(): IconData? {
        return unselectedPrefixIcon
    }

}
