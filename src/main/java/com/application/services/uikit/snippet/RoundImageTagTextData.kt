/*
 * Holds the data for a list row with a round image, an overlay image, tags, a title and a
 * subtitle. The image container has its own background and layout configs, separate from the
 * row's. The row implements the list, config, spacing and click interfaces so that shared helpers
 * can read its configs, section count and click action.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpacingProvider

data class RoundImageTagTextData(
    val id: String? = null,
    val image: ImageData? = null,
    val overlayImage: ImageData? = null,
    val tag: TextData? = null,
    val title: TextData? = null,
    val subtitle1: TextData? = null,
    val topLeftTag: TextData? = null,
    val imageContainerBgConfigData: BgConfigData = BgConfigData(),
    val imageContainerLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val layoutSectionCount: Int? = 1,
    override val clickAction: ClickAction? = null
) : ListItem,
    BgConfigAccessor,
    LayoutConfigAccessor,
    SpacingProvider,
    ClickableItem {

    companion object {}

    /**
     * With no id, the fallback is the data class hashCode. That hash covers all constructor
     * properties, including the var configs, so reassigning bgConfigData or layoutConfigData
     * changes the id, and two equal items without an id share one.
     */
    override fun getStableId(): String = id ?: this.hashCode().toString()
}
