package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A cart row (CartItemDelegate, under the name its renderer gives it): title, subtitle, a count
 * stepper held between its bounds, and the cost line.
 */
data class DownloadReportingViewModel(
    val id: String,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val cost: CharSequence? = null,
    val stepCount: Int = 0,
    val minCount: Int = 0,
    val maxCount: Int = Int.MAX_VALUE,
    val layoutConfig: LayoutConfigData? = null,
    val bgConfig: BgConfigData? = null,
) : ListItem {
    override fun getStableId(): String = id
}

/** A partial update of a cart row; it applies to the row of the same id. */
sealed class CartItemPayload(val id: String) {
    /** The row's count (and so its cost) changed: [item] is the row as it is now. */
    class StepChanged(val item: DownloadReportingViewModel) : CartItemPayload(item.id)
}
