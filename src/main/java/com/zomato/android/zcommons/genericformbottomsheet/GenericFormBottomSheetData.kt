/*
 * Gson models for a form bottom sheet sent by the server: a header, a list of snippets, up to two
 * bottom buttons, colours, dismissal and opening flags, and an optional sticky snippet. The nested
 * types cover header spacing and the result of submitting the form. Header holds
 * BottomSheetConfigData, while SubmitResponseData is a separate response type. parentData has
 * @Expose but no @SerializedName, so Gson reads and writes it under the JSON key "parentData". It
 * holds another GenericFormBottomSheetData of the same type.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.BaseResponse
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Gson model for a form bottom sheet. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. Gson uses it, so keys missing from the JSON keep these
 * defaults, while an explicit JSON null still sets null. Fields are read as properties. Equality
 * covers only these constructor properties, not state inherited from BaseTrackingData.
 */
data class GenericFormBottomSheetData(
    @Expose
    @SerializedName(value = "header", alternate = ["header_data"])
    val header: Header? = null,
    @Expose
    @SerializedName(value = "results", alternate = ["items"])
    var items: ArrayList<SnippetResponseData>? = null,
    @Expose
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("bottom_button")
    var bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button_2")
    var bottomButton2: ButtonData? = null,
    @Expose
    @SerializedName("page_id")
    val pageId: String? = null,
    @Expose
    @SerializedName("should_show_overlay_cross")
    val shouldShowOverlayCross: Boolean? = null,
    @Expose
    @SerializedName("show_snippet_as_sections")
    val showSnippetAsSections: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("dismiss_action")
    val dismissAction: ActionItemData? = null,
    @Expose
    @SerializedName("no_input_dismiss_action")
    val noInputDismissAction: ActionItemData? = null,
    @Expose
    var parentData: GenericFormBottomSheetData? = null,
    @Expose
    @SerializedName("tab_data")
    val tabData: SearchTabData? = null,
    @Expose
    @SerializedName("bottom_sticky_snippet")
    val bottomStickySnippetData: BottomStickySnippetData? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("buttons_container_bg_color")
    var bottomContainerBgColor: ColorData? = null,
    @Expose
    @SerializedName("horizontal_bottom_buttons")
    val horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null,
    @Expose
    @SerializedName("should_check_sheet_validity")
    val shouldCheckSheetValidity: Boolean? = null,
    @Expose
    @SerializedName("bottom_sheet_height_anchor")
    val heightAnchor: Float? = null,
    @Expose
    @SerializedName("should_dismiss_on_swipe")
    val shouldDismissOnSwipe: Boolean? = null,
    @Expose
    @SerializedName("should_force_open")
    val shouldForceOpen: Boolean? = false,
    @Expose
    @SerializedName("should_not_dismiss_on_checkout_tap")
    val shouldNotDismissOnCheckoutTap: Boolean? = false
) : BaseTrackingData(), Serializable {
    // An empty companion object holds no state. It gives a receiver,
    // GenericFormBottomSheetData.Companion, on which extension functions can be declared and then
    // called on the class name.
    companion object

    // Header must be Serializable because the outer class is. Java serialization of
    // GenericFormBottomSheetData writes each non-transient field's object too, and a
    // non-Serializable Header would throw NotSerializableException.
    data class Header(
        @Expose
        @SerializedName("title")
        val title: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData2? = null,
        @Expose
        @SerializedName("left_icon")
        val leftIcon: IconData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("spacing_config")
        val headerSpacingConfig: BottomSheetConfigData? = null
    ) : Serializable {
        /**
         * Kotlin already generates getHeaderSpacingConfig() for the property. This adds a second
         * accessor under the name matching the JSON key "spacing_config" and returns the same
         * reference. Both names compile because their JVM signatures differ.
         */
        fun getSpacingConfig(): BottomSheetConfigData? {
            return headerSpacingConfig
        }
    }

    // The parsed result of submitting the form. It inherits whatever BaseResponse declares, and
    // its success can come as a list of actions, a single action, or both. All three fields stay
    // null when their keys are absent.
    data class SubmitResponseData(
        @Expose
        @SerializedName("success_action_list")
        val successActionList: List<ActionItemData>? = null,
        @Expose
        @SerializedName("success_action")
        val successAction: ActionItemData? = null,
        @Expose
        @SerializedName("failure_action")
        val failureAction: ActionItemData? = null
    ) : BaseResponse(), Serializable

    // The paddings use java.lang.Integer rather than Int?, so each is a nullable boxed value. Gson
    // fills them from JSON numbers, and a missing key leaves null. A fractional number such as
    // 12.5 cannot be read as Integer, so Gson throws during parsing instead of rounding.
    data class BottomSheetConfigData(
        @Expose
        @SerializedName("top_padding")
        val topPadding: Integer? = null,
        @Expose
        @SerializedName("bottom_padding")
        val bottomPadding: Integer? = null,
        @Expose
        @SerializedName("start_padding")
        val startPadding: Integer? = null,
        @Expose
        @SerializedName("end_padding")
        val endPadding: Integer? = null
    ) : Serializable
}
