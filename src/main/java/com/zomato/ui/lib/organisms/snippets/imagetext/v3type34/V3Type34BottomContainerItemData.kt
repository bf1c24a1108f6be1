/*
 * Describes one item in a snippet's bottom container. Gson parses it from id, image, text,
 * is_selected and click_action keys, and it serves as a clickable recycler item. It is
 * Serializable, so it can travel through Java serialization. For that to succeed, every non-null
 * object it references must also be Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class V3Type34BottomContainerItemData(
    @SerializedName("id")
    @Expose
    private val id: String? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    private var isSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val parentSnippetId: String? = null,

    ) : InteractiveBaseSnippetData(),
    Serializable,
    ClickActionProvider,
    RecyclerItemData {
    /**
     * Returns null when is_selected is missing, so a check such as isSelected() == true treats a
     * missing value as unselected.
     */
    fun isSelected(): Boolean? = isSelected
}
