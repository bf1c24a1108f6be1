/*
 * Holds the server-sent content of one crystal type 2 snippet: images, texts, a title tag, a
 * rating snippet, up to four buttons and a right icon, each read by Gson from the JSON key named
 * in its @SerializedName. As a BaseSnippetData that also implements RecyclerItemData and
 * SpanLayoutHolder, one instance can be placed as an item in a recycler list, and its clickAction
 * fulfils ClickActionProvider.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * absent from the JSON leaves its default. The property subtitle reads the key subtitle1.
 * ratingSnippet is the only var, so it alone can be replaced after parsing.
 */
data class CrystalSnippetDataType2(
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("title_tag") @Expose val titleTag: TagData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("rating_snippet") @Expose var ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("left_button") @Expose val leftButton: ButtonData? = null,
    @SerializedName("middle_button") @Expose val middleButton: ButtonData? = null,
    @SerializedName("show_button_separator") @Expose val showButtonSeparator: Boolean? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("should_use_text_container_button") @Expose val shouldUseTextContainerButton: Boolean? = false,
) : BaseSnippetData(), RecyclerItemData, SpanLayoutHolder, ClickActionProvider {

}
