/*
 * Describes a card in a list: a container for the childDataList items, with its own elevation,
 * corner radius, background and layout, plus the layout and background it gets as a list item.
 * Several defaults read resources through ResourceUtils2.mContext, so that context must be ready
 * before an instance is built without those arguments. The card asks for impression tracking until
 * trackImpression is first called.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The default containerBgConfigData passes the dimension resource IDs themselves, while elevation
 * and cornerRadius hold pixel offsets already resolved from those IDs.
 */
data class CardContainerData(
	val id:String? = null,
	var childDataList: List<ListItem>,
	val elevation: Int = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
	val cornerRadius: Int = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius),
	val cardType : String? = null,
	val containerBgConfigData: BgConfigData?  = BgConfigData(bgColor = ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary,ResourceUtils2.mContext.theme), elevation = R.dimen.sushi_spacing_femto, cornerRadius = R.dimen.sushi_corner_radius),
	val containerLayoutConfigData: LayoutConfigData = LayoutConfigData(),
	override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
	override var bgConfigData: BgConfigData = BgConfigData(),
	override var payload: Any? = null,
	/** The inner list's own background, drawn inside the card. */
	val listBgConfigData: BgConfigData? = null,
	/** Binding this card does not tell the renderer's ItemCallback that it was selected. */
	val skipCallback: Boolean = false
):ListItem, LayoutConfigAccessor, BgConfigAccessor,
    ClickableListItem, Trackable {
	/**
	 * Without an id, the key is the data-class hashCode of all constructor properties, so
	 * reassigning childDataList or payload changes it.
	 */
	override fun getStableId(): String = this.id?:this.hashCode().toString()

	override fun clearPayload(payload: Any?) {
		this.payload = null
	}

    // The impression is reported only once
    private var hasTracked = false

    override fun shouldTrack(): Boolean{
        return hasTracked.not()

    }

    /**
     * The index is ignored, and copy() starts again with hasTracked false because body properties
     * are not copied.
     */
    override fun trackImpression(index:Int){
        hasTracked = true
    }
}
