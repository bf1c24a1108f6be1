/*
 * Holds one row of a radio-style list: an id, a title and optional subtitles, a mutable selected
 * flag, and layout, background and payload state that can be replaced after creation. The row
 * identifies itself by id, then title text, then hash code. It reports its checked state from the
 * selected flag and, when selected, a selection parameter built from its identity. The payload
 * works as a one-shot value that takePayload reads and clears.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithRightRadioModel(val id:String?,
                                   val title:TextData?,
                                   val subTitle:TextData?=null,
                                   val subTitle2:TextData?=null,
                                   var isSelected:Boolean=false,
                                   val extraData:Any?=null,
                                   val showSubtitleOnlyIfSelected:Boolean=true,
                                   val isEnabled:Boolean=true,
                                   val identity: IdentityConfig?=null,
                                   override var layoutConfigData: LayoutConfigData=LayoutConfigData(),
                                   override var bgConfigData: BgConfigData=BgConfigData(),
                                   override var payload:Any?=null,
                                   override val key: String? = null,
                                    val leftImage:ImageData?=null,
                                   val selectionState: SelectionState? = null) : ListItem, LayoutConfigAccessor, BgConfigAccessor,
    ClickableListItem, KeyedListItem {
    /**
     * Yields one pair from identity.toSelectionParam() only when the row is selected and has an
     * identity; otherwise the list is empty.
     */
    override val selectionParams: List<Pair<String, String>> get() {
        val selectionParam=ArrayList<Pair<String, String>>()
        if(isSelected){
            identity?.let {
                selectionParam.add(it.toSelectionParam())
            }
        }

        return selectionParam.toList()
    }

    override fun getStableId(): String = displayTitle

    override val displayTitle: String get() {
        // Falls back from id to title text to hashCode; for example, a null id and title "Cash"
        // give "Cash". As a data class, hashCode covers every constructor property, including
        // isSelected and payload, so the hash fallback changes when they do.
        return id ?: title?.text?.toString() ?: hashCode().toString()
    }

    fun getLayoutConfig(): LayoutConfigData = layoutConfigData

    fun getPayloadValue(): Any? {
        return payload
    }

    /**
     * Ignores its argument and always clears the payload.
     */
    override fun clearPayload(payload: Any?) {
        this.payload=null
    }

    /**
     * One-shot read: a second call returns null until the payload is set again.
     */
    fun takePayload(): Any? {
        val data=getPayloadValue()
        clearPayload(null)
        return data

    }

    fun setLayoutConfig(data: LayoutConfigData) {
        this.layoutConfigData=data
    }

    fun getBgConfig(): BgConfigData = bgConfigData


    fun setBgConfig(data: BgConfigData) {
        this.bgConfigData=data
    }

    override val filterPairs: List<Pair<String, String>> get() = emptyList()
    /**
     * Always true, independent of isEnabled.
     */
    override val isInteractive: Boolean
        get() = true

    override val isChecked: Boolean get() {
        return isSelected
    }

}
