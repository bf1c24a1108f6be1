package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A settings row with a switch. type tells the screen what the switch changes; data carries the
 * preference key or the value the change sends, by default the switch's [compoundButtonCheckId].
 */
data class SwitchVR(
    val title: TextData?,
    val subtitle: TextData?,
    val iconData: IconData? = null,
    var isChecked: Boolean = false,
    val type: Int? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val showDivider: Boolean = true,
    val compoundButtonCheckId: Int? = null,
    val data: Any? = compoundButtonCheckId,
    val rightText: TextData? = null,
    val tagText: String? = null,
    val separatorMargin: LayoutConfigData? = null,
    val isEnabled: Boolean = true,
    val controlColor: Int? = null,
    val hasBg: Boolean = false,
) : ListItem, LayoutConfigAccessor {
    val bgConfig = BgConfigHolder()

    override fun getStableId(): String = "switch-${type ?: 0}-${data ?: compoundButtonCheckId}"
}
