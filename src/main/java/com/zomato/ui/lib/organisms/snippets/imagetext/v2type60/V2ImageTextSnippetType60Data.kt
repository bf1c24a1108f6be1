/*
 * Describes the content of one image-text snippet. Each annotated field takes its value from the
 * JSON key named in its @SerializedName. Every field defaults to null when not supplied. The
 * nested "right_container" object becomes a SnippetType3RightContainerData with its own title and
 * subtitle. Most fields are read-only, but bgColor, borderColor and isLoading are vars, so an
 * instance can change after it is built. setLoading is the method that sets the loading flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.AddDisputeAction
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.interfaces.SnippetDataProvider

data class V2ImageTextSnippetType60Data(
    @Expose @SerializedName(value = "title")override val titleData: TextData2? = null,
    @Expose @SerializedName(value = "subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName(value = "tag1") override val tagData: TagData? = null,
    @Expose @SerializedName(value = "tag2") val tagData2: TagData? = null,
    @Expose @SerializedName(value = "bg_color")override var bgColor: ColorData? = null,
    @Expose @SerializedName(value = "border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName(value = "click_action")override val clickAction: ActionItemData? = null,
    @Expose @SerializedName(value = "left_image")override val imageData: ImageData2? = null,
    @Expose @SerializedName(value = "right_container")val rightContainer: SnippetType3RightContainerData? = null,
    @Expose @SerializedName(value = "secondary_click_actions")override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName(value = "should_hide_shadow")val shouldHideShadow: Boolean? = null,
    @Expose @SerializedName(value = "right_button")val rightButton: ButtonData? = null,
    // Plain field, so no generated accessor collides with setLoading
    @JvmField var isLoading: Boolean? = null,
    override val id: String? = null
) : InteractiveBaseSnippetData(), RecyclerItemData,
    BgColorProvider,
    SpanLayoutHolder,
    BgColorProvider2,
    AddDisputeAction,
    ClickActionProvider,
    SnippetDataProvider,
    IconTagProvider {

    /**
     * Overwrites the flag on this same instance, and null is accepted. isLoading is a constructor
     * property, so the change also alters what equals and hashCode return for this object
     * afterwards.
     */
    fun setLoading(isLoading: Boolean?){
        this.isLoading = isLoading
    }
}
