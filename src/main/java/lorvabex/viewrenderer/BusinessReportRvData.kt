/*
 * Holds the texts, background image and deeplink of one business report card, with start and end
 * padding set by default in its layout config.
 */
package lorvabex.viewrenderer

import com.application.services.partner.R
import com.application.services.uikit.utils.DeeplinkData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BusinessReportRvData(
    val heading: TextData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val subtitle3: TextData? = null,
    val bgImage: String? = null,
    override val deeplink: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base
    )
): ListItem, DeeplinkData, LayoutConfigAccessor {
    /**
     * Derived from the data class hashCode over all constructor properties, so items with equal
     * content share an id and reassigning layoutConfigData changes it.
     */
    val id: String
        get() = this.hashCode().toString()

    override fun getStableId(): String = id
}
