package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Represents the UI state for the OfferConfigV2 screen.
 */
data class OfferConfigV2State(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: SingleUseValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val ncv: NoContentViewStateData? = null,
    val isSaveButtonEnabled: Boolean = false,
    val actionButtons: List<ButtonData> = emptyList(),
)
