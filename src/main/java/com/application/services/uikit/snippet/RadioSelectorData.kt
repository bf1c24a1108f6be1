package com.application.services.uikit.snippet

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A titled group of options of which one is picked (a report's period, ...). */
data class RadioSelectorData(
    val id: String,
    val title: TextData? = null,
    val options: List<RadioOption> = emptyList(),
) : ListItem {
    override fun getStableId(): String = id

    val selectedOption: RadioOption? get() = options.firstOrNull { it.isSelected }
}

data class RadioOption(val id: String, val text: CharSequence?, val isSelected: Boolean = false)
