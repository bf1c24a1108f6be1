/*
 * Describes one image-and-text list snippet whose fields Gson fills from JSON keys given by each
 * @SerializedName, with a nested Serializable BottomContainerData for the bottom block. The class
 * also carries layout state that is not in the JSON: the span config and the spacing and height
 * fields, which callers may reassign after parsing. Its hashCode folds every constructor property
 * into one Int in declaration order, so any change to a var property changes the hash.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BottomRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

data class V2ImageTextSnippetDataType23(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName(value = "subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName(value = "subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName(value = "subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName(value = "subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName(value = "subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName(value = "subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName(value = "subtitle7") @Expose val subtitle7Data: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose override val tagData: TagData? = null,
    @SerializedName("top_left_tag") @Expose private val topLeftTagData: TagData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("left_tag") @Expose val leftTag: TagData? = null,
    @SerializedName("tags1") @Expose val tags1: List<TagData?>? = null,
    @SerializedName("tags2") @Expose val tags2: List<TagData?>? = null,
    @SerializedName("bottom_rating") @Expose val bottomRating: BottomRatingData? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = false,
    @SerializedName("previous_rating_snippet") @Expose private val previousRatingdata: RatingSnippetItemData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("should_hide_border") @Expose private val shouldHideBorder: Boolean? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    private val additionalParams: Any? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    val shouldExpandDescription: Boolean = false,
    var showDummySpacingView: Boolean = false,
    var dummySpacingViewHeight: Int = 0,
    var maxContainerHeight: Int = Integer.MIN_VALUE,
    var bufferAdded: Int = Integer.MIN_VALUE
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BgColorProvider2,
    BgColorProvider,
    SpanLayoutHolder,
    ClickActionProvider,
    SpanCountProvider {

    // Holds the bottom block's title, its rating snippets, a tag and a button. Because it is a
    // data class, its hashCode is built from these four values, and the outer hashCode takes in
    // that result.
    data class BottomContainerData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("rating_snippets") @Expose val bottomRatingSnippetData: List<RatingSnippetItemData>? = null,
        @SerializedName("tag") @Expose val tag: TagData? = null,
        @SerializedName("button") @Expose val button: ButtonData? = null
    ) : Serializable


    // Uses the usual 31-multiplier fold: the hash starts from the first property's hash, then each
    // step computes result = 31 * result + next. A null property adds 0. For example, if imageData
    // hashes to 5 and titleData is null, the result after two steps is 31 * 5 + 0 = 155. Int
    // arithmetic wraps on overflow and never throws. Only the constructor properties listed here
    // feed the hash.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle7Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (leftTag?.hashCode() ?: 0)
        result = 31 * result + (tags1?.hashCode() ?: 0)
        result = 31 * result + (tags2?.hashCode() ?: 0)
        result = 31 * result + (bottomRating?.hashCode() ?: 0)
        // A null isInActive adds 0, so it hashes differently from an explicit false.
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (previousRatingdata?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (shouldHideBorder?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // spanLayoutConfig and bgColor are vars. Reassigning either one after the object has been
        // put into a hash-based set or map changes its hash.
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        // additionalParams is typed Any?, so the runtime type's own hashCode decides what it adds.
        result = 31 * result + (additionalParams?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        // These Booleans are non-null, so their hash is added without a null check. On the JVM,
        // true hashes to 1231 and false to 1237.
        result = 31 * result + shouldExpandDescription.hashCode()
        result = 31 * result + showDummySpacingView.hashCode()
        // The Int fields are added as they are. For example, the default Integer.MIN_VALUE of
        // maxContainerHeight and bufferAdded wraps the sum around instead of failing.
        result = 31 * result + dummySpacingViewHeight
        result = 31 * result + maxContainerHeight
        result = 31 * result + bufferAdded
        return result
    }

}
