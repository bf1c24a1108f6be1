package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ValueProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of LeftImageWithTitleAndSubtitleVR: a tag above, the image (placed by its own layout
 * gravity) beside the title and subtitle, an action text, a right text and an optional arrow.
 */
data class LeftImageWithTitleAndSubtitleData(
    val id: String? = null,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val topTag: TextData? = null,
    val actionText: TextData? = null,
    val rightText: TextData? = null,
    val showArrow: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    var bgConfig: BgConfigData? = null,
    /** The link a tap on the row opens (the growth tab's cards). */
    val deeplink: String? = null,
    /** What a tap on a row without a link does. */
    override val clickAction: ClickAction? = null,
    /** A marker the screen reads back on a tap (the owner hub's rows that reload the page on return). */
    val tag: String? = null,
) : ListItem, ClickableItem, ValueProvider {
    override val value: Any?
        get() = tag

    override fun getStableId(): String = id ?: title?.text.toString()
}
