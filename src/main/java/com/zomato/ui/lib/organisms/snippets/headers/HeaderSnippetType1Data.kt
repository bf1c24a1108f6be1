/*
 * Holds the Gson-mapped content of a header snippet: background and top images, a title, a
 * collapsed title, a list of image-text items, right-side buttons and one bottom button. Extending
 * BaseSnippetData and implementing RecyclerItemData lets it sit in a recycler list as an item.
 * Every field defaults to null, so a caller may build it with only the parts it needs.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The title is bound to titleData, which overrides TitleDataProvider, so code reading titles
 * through that interface gets the JSON title key.
 */
data class HeaderSnippetType1Data(
        @Expose
        @SerializedName("bg_image")
        val bgImage: ImageData2? = null,
        @Expose @SerializedName("top_image") val topImage: ImageData2? = null,
        @Expose @SerializedName("title") override val titleData: TextData2? = null,
        @Expose
        @SerializedName("collapsed_title")
        val collapsedTitle: TextData2? = null,
        @Expose
        @SerializedName("bottom_items")
        val bottomItems: List<ImageTextData>? = null,
        @Expose
        @SerializedName("right_buttons")
        val rightButtons: List<ButtonData>? = null,
        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null) :
        BaseSnippetData(), TitleDataProvider, Serializable, RecyclerItemData {
        /** The header's buttons (its right buttons), as its click listener reads them. */
        val buttons: List<ButtonData>? get() = rightButtons
}
