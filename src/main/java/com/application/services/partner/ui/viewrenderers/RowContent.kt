package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of plain text in a settings-style list, optionally with a line under it and an arrow at
 * its end. title is the text under another name; text wins when both are given.
 */
data class RowContent(
    val text: String? = null,
    val title: String? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val fontWeight: Int? = null,
    val showHorizontalLineBottom: Boolean = false,
    val showHorizontalLineWithColor: Boolean = false,
    val type: Int? = null,
    val arrowEndLogo: IconData? = null,
    val isTitleClickable: Boolean = false,
    val enableLayoutData: Boolean = false,
    val lineSpacing: Float? = null,
    val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : ListItem, LayoutConfigAccessor {
    val displayText: String?
        get() = text ?: title

    override fun getStableId(): String = "${type ?: 0}-${displayText.orEmpty()}"
}
