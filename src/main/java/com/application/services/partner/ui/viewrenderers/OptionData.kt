package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** An option row of a card's options list; a changed option replaces the row of the same optionId. */
interface OptionData : ListItem {
    val optionId: Int?
}
