package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.AddDisputeAction
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ExtraDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

open class BaseRadioButton5Data(
    // Unique identifier for the base radio button data
    @SerializedName("id")
    @Expose
    override var id: String? = null,

    @SerializedName("value")
    @Expose
    val value: String? = null,

    // List of submit actions
    @SerializedName("submit_actions")
    @Expose
    val submitActions: List<ActionItemData>? = null,

    // Additional metadata for the options
    @SerializedName("meta_data")
    @Expose
    val metaData: Map<String, String>? = null,

    // Data for the title
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    // Data for the tag
    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,

    // Data for the top tags
    @SerializedName("top_tags")
    @Expose
    val topTagsData: List<TagData>? = null,

    // Data for the subtitle
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    // Data for the second subtitle
    @SerializedName("subtitle_2")
    @Expose
    val subtitle2Data: TextData? = null,

    // Data for the button
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    // Data for the image
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? =  null,

    // Data for the stepper
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,

    // Default selected state
    @SerializedName("default_selected")
    @Expose
    var isDefaultSelected: Boolean? = null,

    // Selected border color
    @SerializedName("selected_border_color")
    @Expose
    var selectedBorderColor: ColorData? = null,

    // Post body
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    // Data for the right title
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,

        // Icon color
    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData? = null,

    // Click action
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    // Secondary click Action
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    // Background color
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,


    // Data for the bottom right title
    @SerializedName("bottom_right_title")
    @Expose
    val bottomRightTitle: TextData? = null,

    @SerializedName("elevation")
    @Expose
    var elevation : Float? = null,

    override var parentId: String? = null

    ):  InteractiveBaseSnippetData(), BgColorProvider, IconTagProvider, ExtraDataProvider, BgColorProvider2,
    SpanLayoutHolder,
    RecyclerItemData,
    ClickActionProvider,
    AddDisputeAction
