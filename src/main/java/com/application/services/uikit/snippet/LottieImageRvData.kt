/*
 * Carries the URLs, aspect ratio and background options for a row that shows an animation and an
 * image, along with its layout config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LottieImageRvData(
    val lottieUrl: String? = null,
    val imageUrl: String? = null,
    val aspectRatio: Double? = null,
    val bgColor: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val applyBgFromConfig: Boolean = false
) : ListItem, LayoutConfigAccessor, BgConfigAccessor {
    override fun getStableId(): String {
        // The id is the animation URL as text, so a null URL gives the string "null" and rows
        // sharing a URL share an id.
        return lottieUrl.toString();
    }
}
