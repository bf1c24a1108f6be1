package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Data class representing a snippet with a left image, title, subtitles, right icon and text.
 *
 * @param leftImage Data for the image displayed on the left side of the snippet.
 * @param title Data for the main title text of the snippet.
 * @param subtitle Data for the first subtitle text.
 * @param subtitle2 Data for the second subtitle text.
 * @param rightIcon Data for an icon displayed on the right side of the snippet.
 * @param rightText Data for a text element displayed on the right side.
 * @param clickActionType A string representing the type of click action for this element.
 * @param rightActionButton Data for an optional button on the right side of the snippet.
 * @param isTitleIconRendered Whether the title icon has been rendered. Defaults to false.
 * @param clickAction The action to perform when the snippet is clicked.
 * @param layoutConfigData Configuration data for the overall layout of this snippet item.
 * @param bgConfigData Configuration data for the background of this snippet item.
 */
data class LeftImageWithTitleAndIconData(
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle2: TextData? = null,
    val rightIcon: IconData? = null,
    val rightText: TextData? = null,
    val clickActionType: String? = null,
    val rightActionButton: ButtonData? =null,
    var isTitleIconRendered: Boolean = false,
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
): ListItem, LayoutConfigAccessor, ClickableItem, BgConfigAccessor {
    /**
     * The identifier is only the title text. Snippets whose titles have the same text get the same
     * identifier. When title or its text is null, the nullable toString() yields the literal
     * string "null", so every such snippet shares that value.
     */
    override fun getStableId(): String = title?.text.toString()

    /**
     * This empty companion gives a receiver for extension functions declared on
     * LeftImageWithTitleAndIconData.Companion.
     */
    companion object
}
