package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A phone-number field row (PhoneInputDelegate): its hint and number, the country code picked for
 * it ([pendingText], shown on the country chooser) and whether its radio group shows.
 */
data class PhoneInputData(
    val id: String,
    val hint: CharSequence? = null,
    val text: CharSequence? = null,
    val showRadioGroup: Boolean = false,
    var pendingText: String? = null,
    val configHolder: ConfigHolder = ConfigHolder(),
) : ListItem {
    override fun getStableId(): String = id
}

/** A partial update of a phone-input row; it applies to the row of the same id. */
sealed class PhoneInputPayload(val id: String) {
    /** A country code was picked for the row: [text] is the code to show. */
    class Changed(id: String, val text: String) : PhoneInputPayload(id)
}
