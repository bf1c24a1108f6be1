/*
 * Describes a generic bottom sheet parsed by Gson from JSON. It holds a header, lists of snippet
 * items, bottom buttons and texts, background images and colours, and nested settings for padding,
 * a snackbar, the page type and a pair of side-by-side buttons. Each field maps to a JSON key
 * through @SerializedName. The header and items fields also accept the alternate keys header_data
 * and results. clone copies the sheet by serialising it and parsing it back as this base class,
 * and returns a bare object when that fails.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class GenericBottomSheetData @JvmOverloads constructor(
    @SerializedName(value = "header", alternate = ["header_data"]) @Expose var header: Header? = null,
    @SerializedName(value = "items", alternate = ["results"]) @Expose val items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("crystal_items") @Expose var crystalItems: ArrayList<SnippetResponseData>? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2") @Expose val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null,
    @SerializedName("bottom_text_1") @Expose val bottomText1: TextData? = null,
    @SerializedName("should_show_overlay_cross") @Expose val shouldShowOverlayCross: Boolean? = true,
    @SerializedName("should_show_header_separator") @Expose val shouldShowHeaderSeparator: Boolean? = true,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData? = null,
    @SerializedName("snackbar") @Expose val snackBarData: SnackBarData? = null,
    @SerializedName("bottom_sheet_config") @Expose val bottomSheetConfigData: BottomSheetConfigData? = null,
    @SerializedName("page_config") @Expose val pageConfig: PageConfig? = null,
    @SerializedName("should_disable_dimming_view_tap") @Expose val shouldDisableDimmingTap: Boolean? = null,
    @SerializedName("dismiss_action") @Expose val dismissActionData: ActionItemData? = null,
    @SerializedName("header_lottie") @Expose val headerLottie: ImageData? = null,
    val useDarkBackground: Boolean = false,
    @SerializedName("top_bg_image") @Expose val topBgImage: ImageData? = null,
    @SerializedName("bottom_bg_image") @Expose val bottomBgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val pageBgColor: ColorData? = null,
    @SerializedName("should_skip_custom_curation") @Expose val shouldSkipCustomCuration:Boolean? = false,
    @SerializedName("header_elevation") @Expose val headerElevation: Double? = null,
    @SerializedName("horizontal_bottom_buttons") @Expose val horizontalBottomButtons: HorizontalBottomButtons? = null,
    @SerializedName("refresh_initial_data") @Expose val refreshInitialData: Boolean? = null,
    @SerializedName("should_hide_header_separator") @Expose val shouldHideHeaderSeparator: Boolean? = null,
    @SerializedName("height_ratio") @Expose val heightRatio: Double? = null
): Serializable, Cloneable, BaseTrackingData() {

    // Padding values are plain Ints with no unit or range checked here, and each stays null when
    // its key is absent.
    data class BottomSheetConfigData(
        @SerializedName("top_padding") @Expose val topPadding: Int? =  null,
        @SerializedName("bottom_padding") @Expose val bottomPadding: Int? = null,
        @SerializedName("start_padding") @Expose val startPadding: Int? = null,
        @SerializedName("end_padding") @Expose val endPadding: Int? = null,
        @SerializedName("bottom_container_data") @Expose val bottomContainerData: BottomContainerData? = null
    ): Serializable

    // Both the title and the background colour are optional, so a snackbar can arrive with either
    // one missing.
    data class SnackBarData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
    ): Serializable

    // The two buttons are vars, so they can be replaced after parsing, and nothing here bounds
    // proportionateWidth.
    data class HorizontalBottomButtons(
        @SerializedName("proportionate_width") @Expose val proportionateWidth: Float? = null,
        @SerializedName("left_button") @Expose var leftButtonData: ButtonData? = null,
        @SerializedName("right_button") @Expose var rightButtonData: ButtonData? = null
    ): Serializable {
        /** The sheet's observer reads the two buttons under these names. */
        val leftButton: ButtonData? get() = leftButtonData
        /**
         * These getters are computed on each read, so they follow later assignments to the backing
         * vars. They are not constructor properties, so data class equals and copy ignore them.
         */
        val rightButton: ButtonData? get() = rightButtonData
    }

    // subtitle is read from the JSON key subtitle1, not subtitle.
    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable

    // Deep copy through a JSON round trip; falls back to a plain object when no copy can be made.
    public final override fun clone(): Any =
        try {
            // The let is not a safe call. If the provider or its Gson is missing, it receives
            // null, the inner chain also yields null, and the elvis returns Any().
            AtomicInitHolder.provider?.getGson()?.toJson(this).let {
                // Parsing targets GenericBottomSheetData. A subclass instance therefore comes back
                // as the base class, and fields only the subclass declares are dropped.
                AtomicInitHolder.provider?.getGson()?.fromJson(it, GenericBottomSheetData::class.java)
            } ?: Any()
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here; other exceptions propagate. After logging,
            // the caller gets a bare Any and must check the type before casting.
            AtomicInitHolder.logException(e)
            Any()
        }

    // page_type is a free string, and nothing here restricts its values.
    data class PageConfig(
        @SerializedName("page_type") @Expose val pageType: String? = null
    ): Serializable
}
