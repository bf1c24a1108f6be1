/*
 * Holds the server data for one image-and-text snippet as a Gson-mapped model. Each annotated
 * constructor property is read from the JSON key named in its @SerializedName, covering two
 * images, a title, three subtitles, rating and tag data, the top, middle, bottom and media
 * containers, and click actions. The properties marked override fill members of the base snippet
 * class and the provider interfaces it implements, so the same object can be handled through those
 * types as well as directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.MediaContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.MiddleContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.TopContainer

class ImageTextSnippetDataType29(

    @SerializedName("image")
    @Expose
    override val imageData: ImageData2?,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData2?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2?,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData2?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData2?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2?,

    @SerializedName("rating")
    @Expose
    val ratingData: TagData?,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippets: List<RatingSnippetItemData>? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData?,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData?,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,

    @SerializedName("media_container")
    @Expose
    val mediaContainer: MediaContainer? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,

    @SerializedName("middle_container")
    @Expose
    val middleContainer: MiddleContainer? = null,

    @SerializedName("searched_query")
    @Expose
    val searchedQuery: String? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider2, BgColorProvider, SpanLayoutHolder, ClickActionProvider, SpanCountProvider
