/*
 * Describes one image-and-text snippet as Gson-parsed data. JSON keys such as image, image1,
 * title, subtitle1, button and click_action are mapped by @SerializedName onto nullable
 * properties, and several of these override members of the provider interfaces the class
 * implements. Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON stays null. The var properties can be reassigned
 * after parsing, while the val ones are fixed once the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class ImageTextSnippetDataType30(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("image1")
    @Expose
    val imageData1: ImageData2? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("bottom_separator")
    @Expose
    private var bottomSeparator: SnippetConfigSeparator? = null,
    val horizontalPadding: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfig2? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider2, BgColorProvider,
    ClickActionProvider, SpanLayoutHolder, SpacingProvider, IconTagProvider {

}
