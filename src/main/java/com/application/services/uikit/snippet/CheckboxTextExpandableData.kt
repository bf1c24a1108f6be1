package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row with a tick box, its title and a tag at its end. Its type names what a tick means to the
 * screen (the approvals page's "select_all" or the offer it carries in extraData); a tap on the box
 * reaches the screen only while checkboxClickEnabled.
 */
data class CheckboxTextExpandableData(
    val id: String? = null,
    val isChecked: Boolean = false,
    val title: TextData? = null,
    val tag: TextData? = null,
    val extraData: Any? = null,
    val type: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val checkboxClickEnabled: Boolean = true,
) : ListItem, LayoutConfigAccessor {
    override fun getStableId(): String = id ?: type ?: hashCode().toString()
}
