/*
 * Holds the data for one snippet container, filled from JSON by Gson through the serialized names
 * on each field. Overriding titleData, imageData and bgColor lets code that takes the provider
 * interfaces read them without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class LeftContainerData(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("should_align_image") var shouldAlignImage: Boolean? = null,
    val imageLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : Serializable, BgColorProvider, ImageDataProvider, BgColorProvider2
