/*
 * Models a type-12 restaurant card as it arrives in JSON, with Gson filling each property from its
 * serialized key. The title is exposed through TitleDataProvider, and the nested parts reuse
 * RatingContainerData, BottomContainerData and TopContainerData2. Bottom content may arrive as one
 * container, as a list of containers or as both, because the two keys are read independently of
 * each other.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ItemDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.Serializable

/**
 * gradientColorData is the only var here, so it is the one property that can be reassigned after
 * parsing, while bgColor stays fixed. As a data class, equals, hashCode and copy cover every
 * constructor property, including the nested containers and the list.
 */
data class V2RestaurantCardDataType12(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle_button")
    val subtitleButtonData: ButtonData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("rating_container")
    val ratingContainerData: RatingContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,

    @Expose
    @SerializedName("bottom_containers")
    val bottomContainerItems: List<BottomContainerData>? = null,

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData2? = null,

    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,

    @Expose
    @SerializedName("nudge_info")
    val nudgeInfoData: NudgeInfoData? = null,

    @Expose
    @SerializedName("additional_info")
    val additionalInfoData: BottomContainerData? = null

) : BaseSnippetData(), RvItemData, Serializable, TitleDataProvider, ItemDataProvider
