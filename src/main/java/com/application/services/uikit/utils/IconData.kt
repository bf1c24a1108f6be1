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
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : LayoutConfigAccessor, BgConfigAccessor ,  Parcelable,
    ClickableItem,ListItem {

    override var layoutConfig: LayoutConfigData
        get() = this.layoutConfigData
        set(value) {this.layoutConfigData = value}

    /**
     * Not a constructor property, so it is excluded from equals, hashCode and parcelling.
     */
    val configHolder = ConfigHolder()

    val bgConfigHolder = BgConfigHolder()

    /**
     * Lives in bgConfigHolder, a body property, so it resets to default after parcelling.
     */
    override var bgConfig: BgConfigData
        get() = bgConfigHolder.bgConfig
        set(value) {bgConfigHolder.bgConfig = value}

    /**
     * Derived from the data-class hashCode, so changing layoutConfigData changes the id.
     */
    override fun getStableId(): String {
        return this.hashCode().toString()
    }

}
