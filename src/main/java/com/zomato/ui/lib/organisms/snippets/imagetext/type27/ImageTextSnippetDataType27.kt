/*
 * Holds the data for one type-27 image-text snippet: a main image, an optional top-left image,
 * title, subtitle, rating and button. Gson maps each @Expose field from the JSON key named in its
 * @SerializedName. parentId, spacingConfiguration and shouldAddShadow carry neither annotation, so
 * they are not tied to a JSON key. The many interfaces let shared list and snippet code read the
 * id, colours, border, spacing, click actions and shadow flag without knowing this type.
 * ImageTextSnippetViewType27.setData reads the content fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.interfaces.ShouldAddShadowProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Only id and bgColor have no default, so every construction must pass them, even as null. border,
 * bgColor, parentId and shouldAddShadow are var, so code holding the instance can change them
 * after parsing. clickAction, border, secondaryClickActions and bgColor are not read by
 * ImageTextSnippetViewType27 itself.
 */
data class ImageTextSnippetDataType27(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData2? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override var parentId: String? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    override var shouldAddShadow: Boolean? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BgColorProvider2,
    BgColorProvider,
    SpanLayoutHolder,
    ClickActionProvider,
    BorderProvider,
    SpacingProvider,
    ShouldAddShadowProvider,
    ParentIdProvider, IconTagProvider
