/*
 * Holds the layout settings for a snippet section, read from JSON through Gson: each property's
 * SerializedName gives its key and Expose marks it for Gson. A copy constructor builds a new
 * instance from an existing one. resetVisibleCards changes one property in place. isExpanded,
 * isCollapsible and visibleCards are var, so they can change after parsing, while the other
 * properties stay fixed.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SectionDimension
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import java.io.Serializable

/**
 * The id property answers IconTagProvider and reads either the "identifier" key or the "id" key.
 * Some parameters have no default, so Gson has no no-arg constructor to call and leaves missing
 * keys null. Defaults such as isCollapsible = false or initialAutoScrollDelay = 0.0 therefore only
 * hold for instances built in Kotlin.
 */
data class LayoutData(
    @SerializedName("snippet_type")
    @Expose
    val snippetType: String?,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String?,
    @SerializedName("max_items")
    @Expose
    val maxItems: Int?,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int?,
    @SerializedName("should_auto_scroll")
    @Expose
    val shouldAutoScroll: Boolean?,
    @SerializedName("should_show_cross")
    @Expose
    val shouldShowCross: Boolean?,
    @SerializedName("collapsed_count")
    @Expose
    val collapsedCount: Int?,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean?,
    @SerializedName("is_collapsible")
    @Expose
    var isCollapsible: Boolean? = false,
    @SerializedName("visible_cards")
    @Expose
    var visibleCards: Float?,
    @SerializedName("horizontal_scroll_speed_ratio")
    @Expose
    val horizontalScrollSpeedRatio: Float?,
    @SerializedName("max_horizontal_scroll_speed")
    @Expose
    val maxScrollOffset: Int?,
    @SerializedName("paging_config")
    @Expose
    val pagingConfig: PagingConfig? = null,
    @SerializedName("initial_auto_scroll_delay")
    @Expose
    val initialAutoScrollDelay: Double? = 0.0,
    @SerializedName("scroll_duration")
    @Expose
    val autoScrollDuration: Double? = 0.0,
    @SerializedName("scroll_to_position")
    @Expose
    val scrollToPosition: Int? = null,
    @SerializedName(value = "identifier", alternate = ["id"])
    @Expose
    override val id: String? = null,
    @SerializedName("should_animate")
    @Expose
    val shouldAnimate: Boolean? = null,
    @SerializedName("sections")
    @Expose
    val sectionsData: List<SectionsData>? = null,
    @SerializedName("section_dimension")
    @Expose
    val sectionDimension: SectionDimension? = null,
    @SerializedName("should_snap_items")
    @Expose
    val shouldSnapItems: Boolean? = null,
    @SerializedName("is_cyclic")
    @Expose
    val isCyclic: Boolean? = null,
    @SerializedName("magnifying_factor")
    @Expose
    val magnifyingFactor: Float? = null,
    @SerializedName("metadata")
    @Expose
    val metadata: MetaData? = null,
    @SerializedName("update_section_count_with_visible_cards")
    @Expose
    val updateSectionCountWithVisibleCards: Boolean? = null,
    @SerializedName("should_show_shadow")
    @Expose
    val shouldShowShadow: Boolean? = null,
    @SerializedName("snap_type")
    @Expose
    val snapType: String? = null,
) : Serializable, IconTagProvider {

    // Passes the first nineteen properties by position, from snippetType to sectionsData. The last
    // eight, sectionDimension through snapType, are not passed and take their default of null.
    // Objects such as pagingConfig and the sectionsData list are shared by reference, not copied.
    constructor(layoutData: LayoutData) : this(
        layoutData.snippetType,
        layoutData.layoutType,
        layoutData.maxItems,
        layoutData.sectionCount,
        layoutData.shouldAutoScroll,
        layoutData.shouldShowCross,
        layoutData.collapsedCount,
        layoutData.isExpanded,
        layoutData.isCollapsible,
        layoutData.visibleCards,
        layoutData.horizontalScrollSpeedRatio,
        layoutData.maxScrollOffset,
        layoutData.pagingConfig,
        layoutData.initialAutoScrollDelay,
        layoutData.autoScrollDuration,
        layoutData.scrollToPosition,
        layoutData.id,
        layoutData.shouldAnimate,
        layoutData.sectionsData
    )

    // Changes this object in place. Because visibleCards is a primary constructor property, the
    // new value also feeds equals and hashCode, so a copy that was equal before can stop being
    // equal.
    fun resetVisibleCards(visibleCards: Float?) {
        this.visibleCards = null
    }
}
