package com.application.services.uikit.customviews

import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SpaceView(
    val bckColorInt: Int? = null,
    val height: Int? = PartnerUtils.getDimensionPixelSize2(ResourceUtils2.mContext, R.dimen.sushi_spacing_base),
    val sideMargin: Int? = null,
    val verticalMargins: Int? = null,
    val removeTopPadding: Boolean = false,
    val applyLayoutConfig: Boolean = false,
    /** A thin line between sections: drawn in the divider grey when it has no colour of its own. */
    val isDivider: Boolean = false,
    /** A top margin of its own (pixels), in place of verticalMargins above the space. */
    val marginTop: Int? = null,
) : ListItem, LayoutConfigAccessor {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; a copy gets a fresh
     * holder.
     */
    private val configHolder = ConfigHolder()
    /**
     * The id comes only from the constructor values, so two items with equal values share an id.
     */
    override fun getStableId(): String {
        return hashCode().toString()
    }

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfigData
        set(value) {
            configHolder.layoutConfigData = value
        }

}
