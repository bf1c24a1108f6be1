/*
 * Holds the state of one list row with a title, optional subtitles, right text and a checkbox,
 * together with its layout, background and one-shot payload. The row's identity comes from
 * uniqueId, and payload is meant to be read once through consumePayload.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithRightCheckboxModel(
    val id: String?,
    val title:TextData?,
    val subTitle:TextData? = null,
    val subTitle2:TextData? = null,
    val rightText:TextData? = null,
    var isSelected:Boolean = false,
    val extraData:Any? = null,
    val showSubtitleOnlyIfSelected:Boolean = true,
    val isEnabled:Boolean = true,
    val identity:IdentityConfig?= null,
    val minSelectionCount:Int=0,
    val type:String? = null,
    val isCheckBoxVisible:Boolean = true,
    override var layoutConfigData:LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var payload: Any? = null): ListItem, LayoutConfigAccessor, BgConfigAccessor, ClickableListItem {
    /**
     * Falls back from id to title text and then to hashCode. As a data class, hashCode covers
     * every constructor field, including isSelected and payload. So a row with neither id nor
     * title changes its stable id when it is toggled.
     */
    val uniqueId: String
        get() = id ?: title?.text?.toString() ?: hashCode().toString()

    override fun getStableId(): String = uniqueId

    fun getLayoutConfig() = layoutConfigData

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        layoutConfigData = layoutConfig
    }

    fun getBgConfig() = bgConfigData

    fun setBgConfig(bgConfig: BgConfigData) {
        bgConfigData = bgConfig
    }

    /**
     * Ignores its argument and always clears.
     */
    override fun clearPayload(value: Any?) {
        payload = null
    }

    /**
     * Returns the current payload and clears it, so a second call returns null.
     */
    fun consumePayload(): Any? {
        val consumedPayload = payload
        clearPayload(null)
        return consumedPayload
    }

}
