/*
 * Gson-mapped model for an accordion snippet with an optional header, a list of rows and an
 * ExpandData block that sets how many rows show while collapsed and which label the toggle
 * carries. Only fields marked @Expose map to the JSON keys named in @SerializedName, and every
 * field is nullable with a null default, so any key may be absent. The outer class plugs into the
 * snippet base data, background-colour and recycler-item contracts. Each nested type is
 * Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The view keeps this object and reads it again on every toggle click, so a change to expandData
 * shows up on the next redraw.
 */
data class AccordionSnippetDataType11(

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainer? = null,

    @Expose
    @SerializedName("items")
    val itemsList: List<AccordionSnippetDataType11Item>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("expand_data")
    val expandData: ExpandData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), BgColorProvider, RecyclerItemData {

    /**
     * One accordion row with a main image, a small top image and a title; the view draws each
     * present entry in list order.
     */
    data class AccordionSnippetDataType11Item(

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("image")
        val imageData: ImageData2? = null,

        @Expose
        @SerializedName("title")
        val titleData: TextData2? = null,

        @Expose
        @SerializedName("top_image")
        val topImageData: ImageData2? = null

    ) : Serializable

    /**
     * Header content drawn above the rows; if all three header views end up hidden, the view also
     * hides the header separator.
     */
    data class TopContainer(

        @Expose
        @SerializedName("bg_color")

        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("image")
        val imageData: ImageData2? = null,

        @Expose
        @SerializedName("title")
        val titleData: TextData2? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData2? = null

    ) : Serializable

    /**
     * isExpanded is a var because the view flips it in place on each toggle click, and null counts
     * as collapsed. collapseCount caps the rows shown while collapsed: with 5 items and
     * collapseCount 2, only rows 0 and 1 appear. A null collapseCount shows every row.
     */
    data class ExpandData(
        @Expose
        @SerializedName("is_expanded")
        var isExpanded: Boolean? = null,

        @Expose
        @SerializedName("collapse_count")
        val collapseCount: Int? = null,

        @Expose
        @SerializedName("expand_button")
        val expandButton: TextData2? = null,

        @Expose
        @SerializedName("collapse_button")
        val collapseButton: TextData2? = null
    ) : Serializable

}
