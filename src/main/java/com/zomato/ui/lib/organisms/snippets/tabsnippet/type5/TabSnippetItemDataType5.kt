/*
 * Describes one tab of a type 5 tab snippet as data filled from JSON by Gson, then read by tab
 * views through the SelectableData, TabItem and InteractiveBaseSnippetData contracts. Annotated
 * properties take their values from the JSON keys in @SerializedName, and the top image is
 * accepted under either "image" or "top_image". Properties with no annotation, such as title,
 * icon, tabData, queryParams and curatedChildRvItems, are filled through the constructor or copy()
 * in code. The var properties, such as isSelected, topImage and subTabConfig, can change after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson keeps those defaults for keys missing from the JSON. For example, without
 * "show_shimmer_on_search", shouldShowShimmerOnSearch stays false rather than null. Because
 * isSelected and the other vars sit in the primary constructor, changing one changes equals() and
 * hashCode(). An item switched from null to true no longer equals its earlier copy.
 */
data class TabSnippetItemDataType5(
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName(
        value = "image",
        alternate = ["top_image"],
    )
    var topImage: ImageData? = null,
    @Expose
    @SerializedName("leading_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,
    @Expose
    @SerializedName("page_type")
    private var pageType: String? = null,
    @Expose
    @SerializedName("sub_tab_param")
    private var subTabParams: HashMap<String, String?>? = null,
    @Expose
    @SerializedName("extra_data")
    private var extraData: ExtraData? = null,
    @Expose
    @SerializedName("search_bar_object")
    private val searchBarData: SearchBarData? = null,
    @Expose
    @SerializedName("should_hide_search")
    private var shouldHideSearch: Boolean? = null,
    @Expose
    @SerializedName("show_shimmer_on_search")
    private val shouldShowShimmerOnSearch: Boolean = false,
    @Expose
    @SerializedName("search_post_body_params")
    private val searchPostBodyParams: String? = null,
    @Expose
    @SerializedName("api_data")
    private var apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("snippets")
    private val snippets: List<SnippetResponseData?>? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,
    @Expose
    @SerializedName("wrap_custom_view_width")
    var wrapCustomViewWidth: Boolean? = null,
    val title: String? = null,
    val icon: String? = null,
    val leftImageData: ImageData? = null,
    val rightImageData: ImageData? = null,
    var subTabConfig: TabConfig? = null,
    val tabData: TabSnippetItemTabData? = null,
    val queryParams: HashMap<String, String>? = null,
    val pageImage: ImageData? = null,
    val curatedChildRvItems: List<RecyclerItemData>? = null,
) : InteractiveBaseSnippetData(),
    SelectableData,
    TabItem
