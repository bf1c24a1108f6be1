/*
 * Holds one image-text snippet as parsed from JSON by Gson: each constructor field maps to the key
 * in its SerializedName, and @Expose marks it for Gson when exposure filtering is on. Most fields
 * are private, so outside code reaches only id, bgColor, clickAction and secondaryClickActions,
 * plus the two helper functions. The base class and the recycler, span, click, icon-tag and image
 * provider interfaces let lists and click handling treat it like other snippets. Every field
 * defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * bgColor is the only var, so it can be reassigned after parsing. rating_snippets and
 * rating_snippet are separate keys: a list whose entries may be null, and a single item. Both can
 * be present at once.
 */
data class V3ImageTextSnippetDataType12(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title1")
    @Expose
    private val title1Data: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    private val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    private val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6")
    @Expose
    private val subtitle6Data: TextData? = null,
    @SerializedName("image1")
    @Expose
    private val image1Data: ImageData? = null,
    @SerializedName("image2")
    @Expose
    private val image2Data: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    private val rightImageData: ImageData? = null,
    @SerializedName("bottom_text")
    @Expose
    private val bottomText: String? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("stepper")
    @Expose
    private val stepperData: StepperData? = null,
    @SerializedName("metadata")
    @Expose
    private val metadata: Any? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Int? = null,
    @SerializedName("show_image_gradient")
    @Expose
    private val showImageGradient: Boolean? = null,
    @SerializedName("top_left_tag")
    @Expose
    private val imageTopLeftTag: TagData? = null,
    @SerializedName("rating_snippets")
    @Expose
    private val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,
    @SerializedName("rating_snippet")
    @Expose
    private val ratingSnippetItem: RatingSnippetItemData? = null,
) : InteractiveBaseSnippetData(), IconTagProvider, ClickActionProvider, ImageDataProvider, RecyclerItemData, SpanLayoutHolder {
    // Returns 0 on every call, because this class parses no quantity key.
    fun getCurrentQuantity(): Int {
        return 0
    }

    // Gives back the same list as secondaryClickActions. It is null when the key was absent and
    // empty when the payload sent an empty array.
    fun getSecondaryClickActionsList() = secondaryClickActions

}
