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
 * defaults, while an explicit JSON null still sets null. Fields stay private and are read through
 * the getters below. Equality covers only these constructor properties, not state inherited from
 * BaseTrackingData.
 */
data class GenericFormBottomSheetData(
    @Expose
    @SerializedName(value = "header", alternate = ["header_data"])
    private val header: Header? = null,
    @Expose
    @SerializedName(value = "results", alternate = ["items"])
    private var items: ArrayList<SnippetResponseData>? = null,
    @Expose
    @SerializedName("api_data")
    private val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("bottom_button")
    private var bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button_2")
    private var bottomButton2: ButtonData? = null,
    @Expose
    @SerializedName("page_id")
    private val pageId: String? = null,
    @Expose
    @SerializedName("should_show_overlay_cross")
    private val shouldShowOverlayCross: Boolean? = null,
    @Expose
    @SerializedName("show_snippet_as_sections")
    private val showSnippetAsSections: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("dismiss_action")
    private val dismissAction: ActionItemData? = null,
    @Expose
    @SerializedName("no_input_dismiss_action")
    private val noInputDismissAction: ActionItemData? = null,
    @Expose
    var parentData: GenericFormBottomSheetData? = null,
    @Expose
    @SerializedName("tab_data")
    private val tabData: SearchTabData? = null,
    @Expose
    @SerializedName("bottom_sticky_snippet")
    private val bottomStickySnippetData: BottomStickySnippetData? = null,
    @Expose
    @SerializedName("type")
    private var type: String? = null,
    @Expose
    @SerializedName("buttons_container_bg_color")
    private var bottomContainerBgColor: ColorData? = null,
    @Expose
    @SerializedName("horizontal_bottom_buttons")
    private val horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null,
    @Expose
    @SerializedName("should_check_sheet_validity")
    private val shouldCheckSheetValidity: Boolean? = null,
    @Expose
    @SerializedName("bottom_sheet_height_anchor")
    private val heightAnchor: Float? = null,
    @Expose
    @SerializedName("should_dismiss_on_swipe")
    private val shouldDismissOnSwipe: Boolean? = null,
    @Expose
    @SerializedName("should_force_open")
    private val shouldForceOpen: Boolean? = false,
    @Expose
    @SerializedName("should_not_dismiss_on_checkout_tap")
    private val shouldNotDismissOnCheckoutTap: Boolean? = false
) : BaseTrackingData(), Serializable {
    companion object

    // Returns false when the key is absent, and null only when the JSON sends an explicit null.
    fun getShouldNotDismissOnCheckoutTap(): Boolean? { return shouldNotDismissOnCheckoutTap }

    fun getHorizontalBottomButtons(): GenericBottomSheetData.HorizontalBottomButtons? {
        return horizontalBottomButtons
    }

    fun getHeader(): Header? {
        return header
    }

    fun getType(): String? {
        return type
    }

    fun getBottomContainerBgColor(): ColorData? {
        return bottomContainerBgColor
    }

    fun getDismissAction(): ActionItemData? {
        return dismissAction
    }

    fun getShowSnippetAsSections(): Boolean? {
        return showSnippetAsSections
    }

    fun getShouldShowOverlayCross(): Boolean? {
        return shouldShowOverlayCross
    }

    fun getPageId(): String? {
        return pageId
    }

    fun getItems(): ArrayList<SnippetResponseData>? {
        return items
    }

    // Replaces the list reference. Because items is a constructor property, this changes equals
    // and hashCode of a live instance. Avoid doing it while the instance is a key in a hash-based
    // collection.
    fun setItems(items: ArrayList<SnippetResponseData>?) {
        this.items = items
    }

    fun getBottomButton(): ButtonData? {
        return bottomButton
    }

    // Like setItems, this changes the instance's equality and hash.
    fun setBottomButton(bottomButton: ButtonData?) {
        this.bottomButton = bottomButton
    }

    fun getBottomButton2(): ButtonData? {
        return bottomButton2
    }

    fun getApiData(): ApiCallActionData? {
        return apiData
    }

    fun getBgColor(): ColorData? {
        return bgColor
    }

    fun getTabData(): SearchTabData? {
        return tabData
    }

    fun getBottomStickySnippetData(): BottomStickySnippetData? {
        return bottomStickySnippetData
    }

    fun getShouldCheckSheetValidity(): Boolean? {
        return shouldCheckSheetValidity
    }

    fun getHeightAnchor(): Float? {
        return heightAnchor
    }

    fun getShouldDismissOnSwipe(): Boolean? {
        return shouldDismissOnSwipe
    }

    data class Header(
        @Expose
        @SerializedName("title")
        private val title: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        private val subtitle: TextData2? = null,
        @Expose
        @SerializedName("left_icon")
        private val leftIcon: IconData? = null,
        @Expose
        @SerializedName("bg_color")
        private val bgColor: ColorData? = null,
        @Expose
        @SerializedName("spacing_config")
        private val headerSpacingConfig: BottomSheetConfigData? = null
    ) : Serializable {
        fun getSubtitle(): TextData2? {
            return subtitle
        }

        fun getLeftIcon(): IconData? {
            return leftIcon
        }

        /**
         * Backed by the JSON key "spacing_config".
         */
        fun getSpacingConfig(): BottomSheetConfigData? {
            return headerSpacingConfig
        }

        fun getBgColor(): ColorData? {
            return bgColor
        }

        fun getTitle(): TextData2? {
            return title
        }
    }

    // Response to a form submit. The list, success and failure actions are read independently and
    // any of them may be null.
    data class SubmitResponseData(
        @Expose
        @SerializedName("success_action_list")
        private val successActionList: List<ActionItemData>? = null,
        @Expose
        @SerializedName("success_action")
        private val successAction: ActionItemData? = null,
        @Expose
        @SerializedName("failure_action")
        private val failureAction: ActionItemData? = null
    ) : BaseResponse(), Serializable {
        fun getFailureAction(): ActionItemData? {
            return failureAction
        }

        fun getSuccessAction(): ActionItemData? {
            return successAction
        }

        fun getSuccessActionList(): List<ActionItemData>? {
            return successActionList
        }
    }

    // Uses boxed java.lang.Integer so an absent padding key stays null, separate from an explicit
    // zero. Callers need to unbox before doing arithmetic.
    data class BottomSheetConfigData(
        @Expose
        @SerializedName("top_padding")
        private val topPadding: Integer? = null,
        @Expose
        @SerializedName("bottom_padding")
        private val bottomPadding: Integer? = null,
        @Expose
        @SerializedName("start_padding")
        private val startPadding: Integer? = null,
        @Expose
        @SerializedName("end_padding")
        private val endPadding: Integer? = null
    ) : Serializable {
        fun getBottomPadding(): Integer? {
            return bottomPadding
        }

        fun getEndPadding(): Integer? {
            return endPadding
        }

        fun getStartPadding(): Integer? {
            return startPadding
        }

        fun getTopPadding(): Integer? {
            return topPadding
        }
    }
}
