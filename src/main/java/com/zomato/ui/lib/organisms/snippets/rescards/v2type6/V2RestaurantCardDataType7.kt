/*
 * Describes a restaurant card with top, background and right images, a title, a background color,
 * a vertical list of subtitles and a list of bottom items. Each value is read by Gson from the key
 * named in its @SerializedName. Only bgColor and verticalSubtitles are public, reached through
 * BgColorProvider and VerticalSubtitlesProvider.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * All parameters default to null, so Kotlin emits a no-argument constructor. Each bottom_items
 * entry is parsed as a V2RestaurantCardBottomItemData.
 */
class V2RestaurantCardDataType7(
    @SerializedName("top_image") @Expose
    private val topImage: ImageData? = null,

    @SerializedName("bg_image") @Expose
    private val bgImageData: ImageData? = null,

    @SerializedName("title") @Expose
    private val title: TextData? = null,

    @SerializedName("right_image") @Expose
    private val rightImage: ImageData? = null,

    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("vertical_subtitles") @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("bottom_items") @Expose
    private val bottomItems: List<V2RestaurantCardBottomItemData>? = null

) : BaseSnippetData(),
    RecyclerItemData,
    ClickActionProvider,
    BgColorProvider,
    VerticalSubtitlesProvider
