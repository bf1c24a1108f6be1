package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A form's free-text field: its hint, the text it starts with and the text typed so far, the form
 * key it answers (identifier), its line and length limits, a number keyboard, whether it is checked
 * before submit and whether a character count shows.
 */
data class TextInputData(
    val hint: String? = null,
    val initialText: String? = null,
    var currentText: String? = null,
    val identifier: String? = null,
    val maxLines: Int = 1,
    val limitText: Boolean = false,
    val key: Boolean = false,
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val isIntegerKeyboard: Boolean = false,
    val shouldValidate: Boolean = false,
    val shouldShowCharacterCount: Boolean = false,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, BgConfigAccessor, LayoutConfigAccessor {

    override fun getStableId(): String = identifier ?: hashCode().toString()
}
