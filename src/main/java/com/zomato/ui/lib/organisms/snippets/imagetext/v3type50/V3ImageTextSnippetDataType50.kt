/*
 * Gson-mapped payload for the type 50 image-text snippet, with each annotated field bound by
 * SerializedName to a JSON key. The renderer and view models read it through itemData.
 * hasNetworkVideo checks media, and V3PlayerStateVM draws imageData over the player again once a
 * video ends. As a data class, its equality and copy cover all the constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.video.HasPageVisibility
import com.zomato.ui.lib.data.media.Media

/**
 * Only media lacks a default, so Kotlin callers must pass it, even if only as null.
 * gradientColorData and itemSpacing are vars and can change after parsing. itemSpacing has no
 * SerializedName or Expose, so no JSON key names it. clickAction, secondaryClickActions and
 * gradientColorData override members of the implemented interfaces.
 */
data class V3ImageTextSnippetDataType50(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("media_content") @Expose val media: Media?,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("top_left_tag") @Expose val tagData: TagData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null,
    var itemSpacing: ItemSpacing? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ClickActionProvider, SpanLayoutHolder,
    BgColorProvider, SecondaryClickActionsProvider, HasPageVisibility
