/*
 * Describes one pill snippet in a cart: a title, an icon, a background colour or gradient, styling
 * for each selection state, a click action and an id, all mapped from JSON by Gson. Only these
 * first seven properties carry @Expose and @SerializedName keys. Secondary actions, span config,
 * the selection flag, group id, section id, post body and layout config have no JSON key and keep
 * their defaults unless code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SelectableData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property,
 * including the private ones. The mutable bgColor, spanLayoutConfig and isSelected are also
 * covered, so setting them changes the hash of an instance already kept in a hashed collection.
 * isSelected starts as false, not null.
 */
data class PillSnippetType1Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    private var bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("selection_config")
    val selectionConfigData: SelectionConfigData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var isSelected: Boolean? = false,
    private val groupId: String? = null,
    private val sectionId: Int? = null,
    private val postBody: String? = null,
    private val layoutConfigData: LayoutConfigData? = null,
) : RecyclerItemData, SpanLayoutHolder, BgColorProvider, SpanCountProvider, SelectableData, IconTagProvider,
    InteractiveBaseSnippetData() {


}
