/*
 * Immutable snapshot of what the tracking screen draws; the fragment renders each emitted copy as
 * a whole. A non-null ncv makes the fragment show the no-content view instead of updating the
 * list, title and button, and all fields default to empty or null.
 */
package com.application.services.partner.replacementoffer.track

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ReplacementOfferTrackingState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: SingleUseValue<String>? = null,
    val pageTitle: TextData? = null,
    val primaryButtonData: ButtonData? = null,
    val ncv: NoContentViewStateData? = null
)
