/*
 * Holds the data for one image-text snippet. Gson fills it from the JSON keys title, subtitle,
 * image, click_action, icon and alignment, and V3ImageTextView.setData reads it. It also
 * implements RecyclerItemData, BgColorProvider2 and SpanLayoutHolder, so it can sit in recycler
 * lists with other snippets.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class V3ImageTextSnippetDataType38(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("icon") private val iconData: IconData? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider2, SpanLayoutHolder {
    /**
     * This is the only way to read the private icon property. The view calls it twice: once to
     * build the icon text and once to decide the icon's background and padding.
     */
    fun getIconData(): IconData? {
        return iconData
    }
}
