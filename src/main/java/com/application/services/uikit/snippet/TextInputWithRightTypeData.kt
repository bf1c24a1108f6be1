/*
 * Holds the data for a list row with a title, a text input and a list of input types to choose
 * from. getStableId gives the row an id even when none is set. layoutConfigData is stored in a
 * ConfigHolder kept outside the constructor.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextInputWithRightTypeData(
    val id: String?,
    val title: TextData?,
    val subTitle:TextData?=null,
    val inputText: String?,
    val inputTextHint: String?,
    var inputTypeDataList: List<InputSelectionItem>?,
    val inputTypeHint: String?,
    val isEnabled: Boolean = true,
    var newValue: String? = null,
    val showInputText: Boolean = true,
    val extraData: Any? = null,
    val sectionId: Int?=null,
    val inputTextValidator:TextFormatter? = null
) : ListItem, LayoutConfigAccessor {

    /**
     * The id falls back from id to the title text, then inputText, then hashCode. For example, a
     * null id with the title "Amount" gives "Amount". The hashCode fallback covers every
     * constructor field, including the var newValue and inputTypeDataList, so changing either
     * changes that id.
     */
    override fun getStableId(): String {
        return id ?: title?.text?.toString() ?: inputText ?: hashCode().toString()
    }

    /**
     * Being declared in the body, configHolder is outside equals, hashCode and copy, so a copy()
     * starts with a new ConfigHolder instead of the original's layout config.
     */
    private val configHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfigData
        set(value) {
            configHolder.layoutConfigData = value
        }
}
