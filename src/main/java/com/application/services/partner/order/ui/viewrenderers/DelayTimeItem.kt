package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One minutes choice of the delay picker (the delay sheet's buttons): the minutes, whether it is the
 * picked one, and the colour a suggested choice is marked with.
 */
data class DelayTimeItem(
    val timeInMins: Int,
    val isSelected: Boolean = false,
    val highlight: Highlight = Highlight.NONE,
) : ListItem {
    val isHighlighted: Boolean get() = highlight != Highlight.NONE

    /** The mark of a choice; [value] is its colour resource. */
    enum class Highlight(val value: Int) {
        NONE(0),
        SUGGESTED(R.color.sushi_blue_500),
    }

    override fun getStableId(): String = timeInMins.toString()
}
