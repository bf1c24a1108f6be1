/*
 * Models of a search response for parsing with Gson, covering location, search placeholder,
 * billboard banner and the filter rail and modal setup. Each field maps a snake_case JSON key
 * through @SerializedName, and @Expose keeps it in a Gson instance that only handles exposed
 * fields. Every property is nullable and defaults to null, so a missing key leaves null and never
 * a zero or false. Most fields are private, and only bgColor, clickAction and the FilterInfo id
 * are reachable through the interfaces the classes implement.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Holds only an id; the classes below are nested rather than inner, so they are built without any
 * SearchData instance.
 */
data class SearchData(
    val id: String? = null
) {

    /**
     * Latitude and longitude are Double? so that an absent coordinate stays null instead of
     * becoming 0.0, which is a real position.
     */
    data class LocationInfo(
        @SerializedName("location_id") @Expose private val locationId: String? = null,
        @SerializedName("location_type") @Expose private val locationType: String? = null,
        @SerializedName("longitude") @Expose private val longitude: Double? = null,
        @SerializedName("latitude") @Expose private val latitude: Double? = null,
        @SerializedName("location_name") @Expose private val locationName: String? = null
    ) : Serializable

    /**
     * Carries just the placeholder string from the "placeholder" key.
     */
    data class SearchItem(
        @SerializedName("placeholder") @Expose private val placeholder: String? = null
    ) : Serializable

    /**
     * overlayData is compared by reference because OverlayData is not a data class, so two parsed
     * billboards that both carry an overlay are never equal. bgColor overrides a
     * BgColorProvider member and stays mutable.
     */
    data class BillBoardInfo(
        @SerializedName("image") @Expose private val image: ImageData? = null,
        @SerializedName("title") @Expose private val title: TextData? = null,
        @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
        @SerializedName("media_content") @Expose private val media: Media? = null,
        @SerializedName("overlay_data") @Expose private val overlayData: OverlayData? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
        @SerializedName("bottom_animated_button") @Expose private val bottomAnimatedButton: GameButtonDataType1? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("header_item") @Expose private val headerItem: SnippetResponseData? = null
    ) : Serializable, ClickActionProvider, BgColorProvider

    /**
     * The first two parameters have no default, so Kotlin callers must pass them, even as null.
     * The subtitle property is read from the key "bottom_start_subtitle1".
     */
    class OverlayData(
        @SerializedName("bottom_start_image") @Expose private val bottomStartImage: ImageData?,
        @SerializedName("bottom_start_title") @Expose private val bottomStartTitle: TextData?,
        @SerializedName("bottom_start_subtitle1") @Expose private val bottomStartSubtitle: TextData? = null,
        @SerializedName("gravity") @Expose private val gravity: String? = null
    ) : Serializable

    /**
     * Holds both a horizontal list of rail filters and a modal dialog setup. The id is a mutable
     * override of the IconTagProvider member, so it can be set after parsing. shouldCenterAlign is
     * also a var, but it is private. shouldStickOn arrives as a String, not a Boolean.
     */
    data class FilterInfo(
        @SerializedName("modal_filters") @Expose private val filterDialogObject: FilterDialogObject? = null,
        @SerializedName("rail_filters") @Expose private val railFilters: List<FilterObject.FilterItem>? = null,
        @SerializedName("filter_list_key") @Expose private val filterListKey: String? = null,
        @SerializedName("rail_filters_config") @Expose private val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,
        @SerializedName("should_stick_on") @Expose private val shouldStickOn: String? = null,
        @SerializedName("should_center_align") @Expose private var shouldCenterAlign: Boolean? = null,
        @SerializedName("id") @Expose override var id: String? = null,
        @SerializedName("reload_data_below_filter_rail") @Expose private val reloadDataBelowFilterRail: Boolean? = null,
        @SerializedName("dont_reset_prefetch_data_on_filter_tap") @Expose private val dontResetPrefetchingOnFilterTap: Boolean? = null,
        @SerializedName("remove_tabs_post_body_params") @Expose private val shouldRemoveTabsCustomParams: Boolean? = null,
        @SerializedName("should_show_gradient") @Expose private val shouldShowGradient: Boolean? = null
    ) : Serializable, IconTagProvider

    /**
     * The JSON key "modals" fills filterContainerList. Three separate FilterButtonState values
     * cover the main, leading and trailing buttons, and any of them may be null.
     */
    data class FilterDialogObject(
        @SerializedName("title") @Expose private val title: TextData? = null,
        @SerializedName("filter_button_state") @Expose private val filterButtonState: FilterObject.FilterButtonState? = null,
        @SerializedName("modals") @Expose private val filterContainerList: List<FilterObject.FilterContainer>? = null,
        @SerializedName("leading_filter_button") @Expose private val leadingFilterButtonState: FilterObject.FilterButtonState? = null,
        @SerializedName("trailing_filter_button") @Expose private val trailingFilterButtonState: FilterObject.FilterButtonState? = null
    ) : Serializable
}
