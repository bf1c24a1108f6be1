/*
 * Describes a restaurant card that Gson fills from JSON, with a nested TopContainerData under the
 * key top_container. It answers the card and list interfaces it implements in three ways: some
 * getters forward a private parsed field, some return a fixed null, and bgColor is a mutable
 * property with no @Expose or key name. The class is open, but every override is final, so a
 * subclass can add members without changing how those interfaces are answered.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import java.io.Serializable

open class V2RestaurantCardDataType15(
    @Expose
    @SerializedName("id")
    final override val id: String? = null,
    @Expose
    @SerializedName("top_container")
    private val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("title")
    private val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    private val subtitle: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    private val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle4")
    private val subtitle4Data: TextData2? = null,
    @Expose
    @SerializedName("bottom_image")
    private val bottomImageData: ImageData2? = null,
    @Expose
    @SerializedName("bottom_subtitle")
    private val bottomSubtitleData: TextData2? = null,
    @Expose
    @SerializedName("image")
    final override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("rating_snippets")
    private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("media_carousel")
    private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose
    @SerializedName("bg_gradient")
    private val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("right_button")
    private val topRightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("click_action")
    final override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_circular_icon")
    private var circularIconData: IconData? = null,
    val isInActive: Boolean? = false,
) : BaseSnippetData(), Serializable, RecyclerItemData, CardItem,
    SecondaryClickActionsProvider, ResCardData, IconTagProvider, RvDataMarker, BgColorProvider2 {

    // The interface's subtitle1 comes from the private field that Gson fills from the key
    // subtitle1.
    final override fun getSubtitle1(): TextData2? = subtitle

    // This is not a constructor parameter, so it starts null and, as a var, can be set after
    // construction.
    final override var bgColor: ColorData? = null

    final override fun getBorderColor(): ColorData? = null

    // Only a primary button is offered: right_button feeds it, while the secondary button below is
    // fixed at null.
    final override fun getRightButton(): ToggleButtonData? = topRightToggleButton

    final override fun getSecondaryRightButton(): ToggleButtonData? = null

    final override fun getTopTitle(): TextData2? = null

    // Returns the constructor flag as given, which is false by default and null only if a caller
    // passes null. The field has no @Expose, so a Gson instance that requires @Expose skips it and
    // leaves it false.
    final override fun getInActiveFlag(): Boolean? = this.isInActive

    fun getBottomImageData(): ImageData2? = null

    final override fun getIsInteractive(): Boolean? = null

    final override fun getTitle(): TextData2? = this.title

    // Rating rows pass straight through from rating_snippets, so a missing key gives null rather
    // than an empty list.
    final override fun getRatingSnippets(): List<RatingSnippetItemData>? = this.ratingSnippetItemData

    init {
        // The created instance is not kept.
        LayoutConfigData()
    }

}
