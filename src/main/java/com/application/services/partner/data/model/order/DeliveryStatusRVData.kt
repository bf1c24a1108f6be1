package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The outlet's delivery status row (go online / go offline): its title, a hint, an image and the two
 * buttons (as button data, or as plain text), with a progress bar while a change is sent.
 */
data class DeliveryStatusRVData(
    val title: CharSequence? = null,
    val hintInfo: TextData? = null,
    val imageUrl: String? = null,
    val positiveButtonData: ButtonData? = null,
    val positiveButtonText: CharSequence? = null,
    val negativeButtonData: ButtonData? = null,
    val negativeButtonText: CharSequence? = null,
    val showProgress: Boolean? = null,
) : ListItem {
    override fun getStableId(): String = "delivery_status"
}
