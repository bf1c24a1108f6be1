/*
 * A banner list item holding an image URL and a margin flag, with layout config delegated to a
 * ConfigHolder; the URL serves as the stable id, so identical URLs share one id.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class FSSAIBannerRvData(val imageUrl: String, val applyMarginFromConfig : Boolean = false) : ListItem, LayoutConfigAccessor by ConfigHolder(){
    override fun getStableId(): String {
        return imageUrl
    }
}
