/*
 * Describes a list row with a left and a right text, each with an optional horizontal bias. The
 * row also has a layout config, a payload and a background kept in a private BgConfigHolder.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TwoTextHorizontalData(
    val leftText: TextData?,
    val rightText: TextData? = null,
    val extraData: Any? = null,
    val type: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var payload: Any? = null,
	val id: String? = null,
	val leftTextHorizontalBias: Float? = null,
	val rightTextHorizontalBias: Float? = null
): ListItem, LayoutConfigAccessor, BgConfigAccessor, ClickableListItem {

	/**
	 * Without an id, the key comes from the data-class hashCode of the constructor properties.
	 * That includes payload but leaves out the background held in bgConfigHolder.
	 */
	override fun getStableId(): String = this.id?:this.hashCode().toString()

	/**
	 * The argument is ignored; the payload is always reset to null.
	 */
	override fun clearPayload(payload: Any?) {
		this.payload = null
	}

	/**
	 * copy() creates a new holder, so a background set on the original does not carry over to the
	 * copy.
	 */
	private val bgConfigHolder = BgConfigHolder()

	override var bgConfigData: BgConfigData
		get() = bgConfigHolder.bgConfigData
		set(value) {
			bgConfigHolder.bgConfigData = value
		}
}
