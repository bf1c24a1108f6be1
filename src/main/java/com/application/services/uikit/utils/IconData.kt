/*
 * Describes a clickable icon list item whose background settings live in a separate holder.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconData(
    val iconChar : String?= null,
    val iconSize : Int,
    val iconColor : Int,
    val parsedIconChar : String?= null,
    override val clickAction: ClickAction?=null,
    val url :String?= null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : LayoutConfigAccessor, BgConfigAccessor ,  Parcelable,
    ClickableItem,ListItem {

    val configHolder = ConfigHolder()

    val bgConfigHolder = BgConfigHolder()

    /**
     * This lives outside the primary constructor, so it stays out of equals, hashCode, copy and
     * the parcel.
     */
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.bgConfigData
        set(value) {bgConfigHolder.bgConfigData = value}

    /**
     * Equal constructor values give equal ids, and changing layoutConfigData changes the id.
     */
    override fun getStableId(): String {
        return this.hashCode().toString()
    }

}
