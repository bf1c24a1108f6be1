/*
 * Describes one type 60 image-and-text card as Gson reads it from JSON. Each annotated constructor
 * field maps a snake_case key, and the id, text and click fields fill members of the implemented
 * interfaces so shared list code can read them. The two properties declared in the body are left
 * out of the data-class equals, hashCode, copy and toString. Gson also skips snippetHeight because
 * it is transient, while visibleCards is read from "visible_cards".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

data class V3ImageTextSnippetDataType60(
    @SerializedName("id") @Expose override val id: String?=null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData2?=null,
    @SerializedName("top_trailing_image") @Expose val topTrailingImage: ImageData2?=null,
    @SerializedName("bottom_trailing_image") @Expose val bottomTrailingImage: ImageData2?=null,
    @SerializedName("title") @Expose override val titleData: TextData2?=null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2?=null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2?=null,
    @SerializedName("button") @Expose val button: ButtonData?=null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?=null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?=null,
    @SerializedName("corner_radius") @Expose var cornerRadius:Int?=null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?=null
) : InteractiveBaseSnippetData(), IconTagProvider, SpanLayoutHolder, ClickActionProvider2, RecyclerItemData, SpanCountProvider {

    /**
     * Returns subtitle2Data unchanged, so it is null whenever the "subtitle2" key is absent.
     */
    fun getSecondarySubtitleData(): TextData2? {
        return subtitle2Data
    }

    /** The card's height (px), which the gallery sizes its page by; nothing in the tree writes it yet (the type 60 view doesn't), so it stays 0. */
    @Transient
    var snippetHeight: Int = 0

    /** How many cards a screen shows at once. */
    @SerializedName("visible_cards") @Expose
    var visibleCards: Float? = null
}
