/*
 * Describes one type 70 image-text snippet as a JSON model. Gson reads each annotated constructor
 * property from the key in its @SerializedName, and every property is either nullable or has a
 * default. The class extends GridPlacedSnippetData and implements provider interfaces for click
 * action, background color, image, icon tags, spacing, span layout and top and bottom containers.
 * Their members are overridden by properties here, such as id, titleData, subtitleData, imageData,
 * bgColor, clickAction, topRightToggleButton, bottomImageSubtitle, spacingConfiguration and
 * quantity. Only rightButton, rightIcon, bgColor and cornerRadius are var and can change after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainerProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.TopContainerProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

class V2ImageTextSnippetType70Data(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("title_bg_gradient")
    val titleBgGradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("subtitle5")
    val subtitle5Data: TextData? = null,
    @Expose
    @SerializedName("top_title")
    val subtitle6Data: TextData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_icon")
    var rightIcon: IconData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("left_image")
    val topLeftImage2Data: ImageData? = null,
    @Expose
    @SerializedName("top_tag")
    val topTagData: TagData? = null,
    @Expose
    @SerializedName("bottom_container_items")
    override val bottomImageSubtitle: List<ResBottomContainer?>? = null,
    @Expose
    @SerializedName("image_tag_top_container")
    val imageTagTopContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("right_rating_snippet")
    val rightRatingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("rating_count")
    val ratingCount: Int? = null,
    @Expose
    @SerializedName("stepper")
    val stepperData: StepperData? = null,
    override val spacingConfiguration: SpacingConfig? = null,
    @Expose
    @SerializedName("metadata")
    val metadata: Any? = null,
    @Expose
    @SerializedName("tags")
    val tags: List<TagData?>? = null,
    @Expose
    @SerializedName("top_right_toggle_button")
    override val topRightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("auto_apply_gradient")
    val shouldAutoApplyGradient: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("single_tap_action")
    val singleTapAction: ActionItemData? = null,
    @Expose
    @SerializedName("double_tap_action")
    val doubleTapAction: ActionItemData? = null,
    @Expose
    @SerializedName("gradient")
    val customGradient: GradientColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("top_right_image")
    val topRightImage: ImageData? = null,
    override val quantity: Int = 0,
    val isShowcase: Boolean = false,
    val gradientColorArray: IntArray? = null,
    @Expose
    @SerializedName("visible_cards")
    val visibleCards: Float? = null
) : GridPlacedSnippetData(), ClickActionProvider, BgColorProvider2, IconTagProvider, RecyclerItemData,
    BgColorProvider, SpanLayoutHolder, SpacingProvider, BottomContainerProvider, ImageDataProvider,
    TopContainerProvider
