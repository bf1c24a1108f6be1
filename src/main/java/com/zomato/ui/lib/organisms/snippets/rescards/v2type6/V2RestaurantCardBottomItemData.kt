/*
 * Models one item in the bottom row of a restaurant card, read by Gson from JSON keys and exposed
 * to shared UI code through several provider interfaces. Title, subtitle, image and separator
 * color stay private and reach renderers only through overridden getters. Background, button,
 * icon, tooltip and click action are public fields. Because it extends BaseTrackingData, the item
 * can be passed wherever tracking data is expected.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataFactory
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.DataFactoryProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZDataSource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.ZDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardDataProvider

/**
 * separatorColor, rightIcon and tooltip have no default, so Kotlin callers must pass them, even if
 * only as null. bgGradient and bgColor are vars, so a renderer can replace them after parsing.
 */
class V2RestaurantCardBottomItemData(

    @SerializedName("title") @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle") @Expose
    private val subtitle: TextData? = null,

    @SerializedName("image") @Expose
    private val image: ImageData? = null,

    @SerializedName("bg_gradient") @Expose
    override var bgGradient: GradientColorData? = null,

    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("button") @Expose
    val button: ButtonData? = null,

    @SerializedName("separator_color") @Expose
    private val separatorColor: ColorData?,

    @SerializedName("right_icon") @Expose
    val rightIcon: IconData?,

    @SerializedName("tooltip") @Expose
    val tooltip: ZTooltipDataContainer?,

    @SerializedName("full_width") @Expose
    private val fullWidth: Boolean? = null

) : BaseTrackingData(),
    BgColorProvider,
    BgColorProvider2,
    ZDataProvider,
    RecyclerItemData,
    ZDataSource,
    DataFactoryProvider,
    ClickActionProvider,
    CardDataProvider {

    /**
     * Exposes the private title through the overridden titleData property; it is null when the
     * title key was absent, and subtitleData and imageData below follow the same pattern.
     */
    override val titleData: TextData? get() = title

    override val subtitleData: TextData? get() = subtitle

    override val imageData: ImageData? get() = image

    /**
     * The return type is inferred as ColorData?, which is null when separator_color is missing
     * from the payload.
     */
    override fun getSeparatorColorData() = separatorColor

    /**
     * Returns null, so this item supplies no TextDataFactory; the image factory below is null as
     * well.
     */
    override fun getTextDataFactory(): TextDataFactory? = null

    override fun getImageDataFactory(): ImageDataFactory? = null
}
