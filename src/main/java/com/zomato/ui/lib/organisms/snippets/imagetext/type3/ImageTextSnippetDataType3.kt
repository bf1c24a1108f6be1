/*
 * Describes a compact image-and-text snippet whose Gson-annotated properties map JSON keys such as
 * image, title, subtitle1, subtitle2 and tag onto the fields the inherited snippet and provider
 * types expect, while layout values such as span config and min-line counts are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.AddDisputeAction
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacingProvider

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor on the JVM. An
 * object built through it starts with null fields and both min-line counts at Int.MIN_VALUE. As a
 * data class, equals, hashCode and copy cover only these constructor properties.
 */
data class ImageTextSnippetDataType3(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    val optionalTextData: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData2? = null,
    @SerializedName("should_hide_shadow")
    @Expose
    val shouldHideShadow: Boolean? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    val titleMinLines: Int = Int.MIN_VALUE,

    ) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider2, BgColorProvider, SpanLayoutHolder,
    ClickActionProvider,
    SpanCountProvider,
    AddDisputeAction,
    BottomSpacingProvider {


    /**
     * Declared in the body, so it is left out of equals, hashCode and copy: a copy() starts again
     * at 0 even when the source had been set to, say, 16.
     */
    override var bottomSpacing: Int = 0

    /**
     * Also outside the constructor, so no JSON key maps to it and it resets to false on copy();
     * two objects that differ only here still compare equal.
     */
    var enabled: Boolean = false
}
