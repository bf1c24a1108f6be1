/*
 * Holds the fields of one image-text snippet. Properties marked @Expose and @SerializedName map to
 * the JSON keys named in them, while quantity and spanLayoutConfig have no such annotations and
 * get their values only from code. The class extends InteractiveBaseSnippetData and implements
 * several provider interfaces, overriding id, imageData, clickAction, secondaryClickActions and
 * spanLayoutConfig for them. The renderer builds a default instance of it to seed each new view
 * before real data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * private metadata and the mutable cornerRadius and spanLayoutConfig, so changing one of those
 * vars after the item sits in a list changes its equality and hash. Every parameter has a default
 * (null, or 0 for quantity), which allows the no-argument call used to seed a fresh view; quantity
 * stays 0 unless it is passed in or copied.
 */
data class ZV3ImageTextSnippetDataType51(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("top_right_tag") val topRightTag: TagData? = null,
    @Expose @SerializedName("bottom_left_tag") val bottomLeftTag: TagData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("metadata") private val metadata: Any? = null,
    val quantity: Int = 0,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("top_right_image") val topRightImageData: ImageData? = null
) : InteractiveBaseSnippetData(),
    BgColorProvider,
    IconTagProvider,
    SpanLayoutHolder,
    ClickActionProvider,
    RecyclerItemData,
    SpanCountProvider,
    ImageDataProvider
