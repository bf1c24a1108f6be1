/*
 * Holds the Gson-mapped data for a row of buttons: "button_data" gives the buttons and their
 * weights, and "bg_color" gives the background exposed through BgColorProvider.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class TextButtonSnippetType5Data(
    @Expose @SerializedName("button_data") val buttonLayoutData: ButtonLayoutData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, BgColorProvider {

    /**
     * Weights and items are separate lists. Nothing here ties their sizes together, and either may
     * be null.
     */
    data class ButtonLayoutData(
        @Expose @SerializedName("weights") val weights: List<Float>? = null,
        @Expose @SerializedName("items") val items: List<ButtonData>? = null
    ) : Serializable
}
