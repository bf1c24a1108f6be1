/*
 * Holds the Gson-parsed bottom section of a type-2 order history snippet: title and subtitle texts
 * with icons, buttons, two rating containers, a separator and a gradient. Each property maps to
 * the JSON key in its SerializedName and defaults to null, so a missing key leaves that part
 * absent. The title and first subtitle override members of BgColorProvider2. As the class is
 * Serializable, Java serialization of an instance works only if its non-null nested values are
 * serializable as well.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The key subtitle1 maps to subtitleData, while subtitle2 to subtitle5 map to numbered properties.
 * subtitle4 maps to subTitle4Data, spelled with a capital T.
 */
data class OrderHistorySnippetType2BottomContainer (

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,

    @Expose
    @SerializedName("buttons")
    val buttons: List<ButtonData>? = null,

    @Expose
    @SerializedName("rating_container")
    val ratingContainer: OrderHistoryType2RatingContainer? = null,

    @Expose
    @SerializedName("rating_container_v2")
    val ratingContainerV2: OrderHistoryType2RatingContainer? = null,

    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("subtitle4")
    val subTitle4Data: TextData2? = null,

    @Expose
    @SerializedName("subtitle4_icon")
    val subtitle4IconData: IconData? = null,

    @Expose
    @SerializedName("subtitle2_prefix_icon")
    val subtitle2PrefixIconData: IconData? = null,

    @Expose
    @SerializedName("subtitle5")
    val subtitle5Data: TextData2? = null

) : BgColorProvider2, Serializable {
    /**
     * The hand-written toString lists the constructor properties in declaration order. A property
     * added to the class must also be added here, or it will not appear in this string.
     */
    override fun toString(): String {
        return "OrderHistorySnippetType2BottomContainer(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "subtitle3Data=$subtitle3Data, " +
                "buttons=$buttons, " +
                "ratingContainer=$ratingContainer, " +
                "ratingContainerV2=$ratingContainerV2, " +
                "separator=$separator, " +
                "gradientColorData=$gradientColorData, " +
                "subTitle4Data=$subTitle4Data, " +
                "subtitle4IconData=$subtitle4IconData, " +
                "subtitle2PrefixIconData=$subtitle2PrefixIconData, " +
                "subtitle5Data=$subtitle5Data" +
                ")"
    }
}
