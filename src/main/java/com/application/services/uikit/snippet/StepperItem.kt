package com.application.services.uikit.snippet

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A stepper row: its label, the count it shows, the quantity and whether + and - are enabled;
 * payload is the server config it was built from.
 */
data class StepperItem(
    val id: String,
    val labelText: TextData? = null,
    val countText: TextData? = null,
    val quantity: Int = 0,
    val isNextEnabled: Boolean = true,
    val isPreviousEnabled: Boolean = true,
    val payload: Any? = null,
) : ListItem {
    override fun getStableId(): String = id
}
