/*
 * Describes one banner image row for a list: the image URL, optional sizing hints and two flags,
 * with layout and background settings kept in holder objects that the accessor properties read and
 * write through.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BannerImageData(
    val imageUrl: String,
    val adjustViewBounds: Boolean = false,
    val width: Int? = null,
    val height: Int? = null,
    val applyMarginFromConfig: Boolean = false,
    val applyBgFromConfig: Boolean = false
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {

   /**
    * Declared in the class body rather than in the constructor, so this field and bgConfigHolder
    * are left out of the generated equals, hashCode and copy, and a copied instance starts with
    * fresh holders.
    */
   val configHolder = ConfigHolder()
   val bgConfigHolder = BgConfigHolder()

    /**
     * The URL is the stable id, so two banners with the same URL get the same id.
     */
    override fun getStableId(): String = imageUrl

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfigData
        set(value) {
            configHolder.layoutConfigData = value
        }

    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.bgConfigData
        set(value) {
            bgConfigHolder.bgConfigData = value
        }

    override fun toString(): String =
        "BannerImageRVData(imgUrl=$imageUrl, adjustViewBounds=$adjustViewBounds, width=$width, height=$height, applyMarginFromConfig=$applyMarginFromConfig, applyBgFromConfig=$applyBgFromConfig)"
}
