package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * Tab strip data parsed by Gson. Both items and its entries may be null.
 */
data class TabSnippetType5Data(
    @Expose
    @SerializedName("title")
    private val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    private val items: List<TabSnippetItemDataType5?>? = null,
    override var subTabConfig: TabConfig? = null,
    @Expose
    @SerializedName("right_button")
    private val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("id")
    private var id: Int? = null,
    @Expose
    @SerializedName("tab_config")
    private var tabConfig: TabConfig? = null,
    @Expose
    @SerializedName("bg_color")
    private var bgColor: ColorData? = null,
    private var areChildViewsAlreadyCreated: Boolean? = null,
    val isNonSticky: Boolean = false,
) : BaseSnippetData(),
    TabSnippetData,
    ClickActionProvider {
    /**
     * Declared in the body, so position is left out of equals(), hashCode(), toString() and
     * copy(). A copy starts with a null position.
     */
    private var position: Int? = null

    /**
     * Returns the "tab_config" value, not subTabConfig, which is a separate property.
     */
    override fun getTabConfig(): TabConfig? = tabConfig

    override fun getRightButton(): ButtonData? = rightButton

    override fun getBgColor(): ColorData? = bgColor

    override fun getItems(): List<TabSnippetItemDataType5?>? = items

    override fun getTitleData(): TextData? = titleData

    override fun setPosition(position: Int?) {
        this.position = position
    }

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    /**
     * Overwrites the server "id". Since id is a constructor property, this changes equals() and
     * hashCode().
     */
    override fun setId(id: Int?) {
        this.id = id
    }

    /**
     * Has no JSON key annotation, yet as a constructor property it still takes part in equality.
     */
    override fun setAreChildViewsAlreadyCreated(areChildViewsAlreadyCreated: Boolean?) {
        this.areChildViewsAlreadyCreated = areChildViewsAlreadyCreated
    }
}
