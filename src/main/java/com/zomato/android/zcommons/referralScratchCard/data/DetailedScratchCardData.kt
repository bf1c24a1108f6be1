package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import java.io.Serializable

/**
 * The detailed scratch card page: the card to scratch and what it reveals, the page header, the
 * containers above and below the card, and the sheet of snippets shown under it.
 */
data class DetailedScratchCardData(
    @Expose
    @SerializedName("snippet")
    val snippetData: ScratchSnippetData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData2? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("scratch_count")
    val scratchCount: Int? = null,
    @Expose
    @SerializedName("show_loader")
    val loaderVisible: Boolean? = null,
    @Expose
    @SerializedName("page_header")
    val pageHeader: ScratchCardPageHeaderData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("top_banner")
    val topBanner: GenericBottomSheetData? = null,
    @Expose
    @SerializedName("bottom_sheet")
    val bottomSheetData: GenericBottomSheetData? = null
) : BaseTrackingData(), Serializable {

    /** What is shown above the card. */
    data class TopContainerData(
        @Expose
        @SerializedName("title")
        val title: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData2? = null
    ) : Serializable

    /** The button under the card; a tap runs its click action. */
    data class BottomContainerData(
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
