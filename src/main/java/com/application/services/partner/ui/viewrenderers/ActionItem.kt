package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A tappable row drawn by TwoTextIconVR: a title with optional subtitle, start icon or progress,
 * badge, end title and end icon. id carries a string code (troubleshoot rows), actionType a
 * numeric action (helpline rows); the list's click handlers switch on them.
 */
data class ActionItem(
    val title: RowContent? = null,
    val subtitle: TextData? = null,
    val badgeData: IconData? = null,
    val actionData: IconData? = null,
    val id: String? = null,
    val actionType: Int? = null,
    val isSelected: Boolean = false,
    val showRightArrow: Boolean = false,
    val showTitleArrow: Boolean = false,
    val isClickable: Boolean = false,
    val startIcon: IconData? = null,
    val showProgress: Boolean = false,
    val endTitle: RowContent? = null,
    val endIcon: IconData? = null,
    val applyMargin: Boolean = false,
    val applyBgConfig: Boolean = false,
    val applyPadding: Boolean = false,
) : ListItem {
    /** A plain text row with a numeric action, as the helpline list builds it. */
    constructor(title: String?, actionType: Int, isSelected: Boolean = false) :
        this(title = RowContent(title = title), actionType = actionType, isSelected = isSelected)

    val layoutConfigHolder = ConfigHolder()
    val bgConfig = BgConfigHolder()

    override fun getStableId(): String = id ?: "${actionType ?: 0}-${title?.displayText.orEmpty()}"
}
