/*
 * Holds the data for a header snippet: title and subtitle text, click actions, background and
 * separator colours or gradients, side images and layout sizing, mostly filled from JSON through
 * Gson's SerializedName keys. It implements several list, click and background interfaces so that
 * shared list and rendering code can read it through those contracts. Most colour and id fields
 * are vars, so they can be changed in place after parsing. The layout config, snippet background
 * colour, items-per-screen and height fields have no SerializedName or Expose annotation. The
 * extra copy method builds a new instance with a replaced background colour and layout config.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.BackgroundProvider
import java.io.Serializable

// Header snippet data with separator, background gradient and side image options.
data class SnippetHeaderType4DataV2(
        // TextData type
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("should_show_separator") @Expose val shouldShowSeparator: Boolean? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
        @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,

        @SerializedName("id") @Expose override var id: String? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,

        val layoutConfigData: LayoutConfigData? = null,

        @SerializedName("separator_color") @Expose var separatorColor: ColorData? = null,
        @SerializedName("separator_gradient") @Expose var separatorGradient: GradientColorData? = null,
        @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
        @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
        @SerializedName("should_hide_left_separator") @Expose val shouldHideLeftSeparator: Boolean? = null,
        @SerializedName("should_hide_right_separator") @Expose val shouldHideRightSeparator: Boolean? = null,

        @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,

        val snippetBgColor: ColorData? = null,
        val noOfItemsPerScreen: Float? = null,
        val height: Int = Int.MIN_VALUE,
) : InteractiveBaseSnippetData(), RecyclerItemData, IconTagProvider, SpanLayoutHolder, ClickActionProvider, BackgroundProvider, Serializable {

    // Both parameters are required and have no defaults, so passing null clears that value in the
    // result rather than keeping the current one. Every other field is carried over from this
    // instance unchanged.
    fun copy(
            bgColor: ColorData?,
            layoutConfigData: LayoutConfigData?,
    ): SnippetHeaderType4DataV2 {
        // Named arguments are used, so their order here does not have to match the constructor.
        // Object fields such as title, images and action lists are passed as references, so the
        // new instance shares those objects with this one. Only constructor values are
        // transferred; anything set on this object some other way does not reach the new one.
        return SnippetHeaderType4DataV2(
                title = title,
                shouldShowSeparator = shouldShowSeparator,
                bgColor = bgColor,
                gradientColorData = gradientColorData,
                subtitle = subtitle,
                id = id,
                clickAction = clickAction,
                secondaryClickActions = secondaryClickActions,
                layoutConfigData = layoutConfigData,
                separatorColor = separatorColor,
                separatorGradient = separatorGradient,
                borderColor = borderColor,
                shouldHideLeftSeparator = shouldHideLeftSeparator,
                shouldHideRightSeparator = shouldHideRightSeparator,
                rightImage = rightImage,
                leftImage = leftImage,
                snippetBgColor = snippetBgColor,
                noOfItemsPerScreen = noOfItemsPerScreen,
                height = height,
        )
    }
}
