/*
 * Describes one type-42 image-text snippet as parsed by Gson from snake_case JSON keys: texts, a
 * list of stacked title and subtitle pairs, a background image, gradient or colour, a border, a
 * right tag, a bottom strip and click actions. It fills the shared snippet interfaces (click,
 * colour, icon tag, span layout and recycler item), so common list code can read it without
 * knowing its type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor and keys missing
 * from the JSON stay null. shouldRemoveStateListAnimator has no Expose or SerializedName
 * annotation, so no JSON key is named for it and it starts as true. Only bgColor is a var, so the
 * background colour can be changed after parsing.
 */
data class ZV3ImageTextSnippetDataType42(
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitle: List<VerticalSubtitles>? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData2? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border") val borderGradientData: Border? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    val shouldRemoveStateListAnimator: Boolean = true
) : InteractiveBaseSnippetData(), SpanLayoutHolder, Serializable, RecyclerItemData, BgColorProvider,
    IconTagProvider, BgColorProvider2
