/*
 * Holds the server-sent content and styling for one card with a main image, a left image, a title,
 * a button and a right icon. Gson fills each field under @SerializedName from the key named there,
 * and any absent key leaves that field null. The card also supplies its title, background colour,
 * click actions and span layout to the shared list code through the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Null styling values are allowed here because V3ImageTextSnippetView.setData substitutes
 * defaults. It reads cornerRadius and borderWidth as dp and converts them to pixels.
 */
data class V3ImageTextSnippetDataType66(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val borderWidth: Float? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_remove_snippet_background")
    @Expose
    val shouldRemoveSnippetBackground: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : InteractiveBaseSnippetData(), TitleDataProvider, RecyclerItemData, SpanLayoutHolder, BgColorProvider, SpanCountProvider {

    /**
     * Returns secondaryClickActions unchanged, so it is null when no secondary actions were set.
     */
    override fun getActionItems() = secondaryClickActions
}
