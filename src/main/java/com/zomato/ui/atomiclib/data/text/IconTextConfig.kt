package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * How an icon view shows a server icon: the icon, the colour resource used when the icon names
 * none, and the text size (px) used when it gives none.
 */
class IconTextConfig(val iconData: IconData?, val colorRes: Int? = null, val textSizePx: Int? = null) : Serializable {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(iconData: IconData?, colorRes: Int? = null, textSizePx: Int? = null): IconTextConfig =
            IconTextConfig(iconData, colorRes, textSizePx)

        /** The icon tinted with the colour resource [tintColorData] where it names no colour of its own. */
        @JvmStatic
        fun fromIconData(iconData: IconData?, tintColorData: Int? = null): IconTextConfig =
            IconTextConfig(iconData, tintColorData)
    }
}
