/*
 * One snapshot of the approval page, which GrowthApprovalFragment draws and reads for the ticked
 * offers and for the offer count that decides closing.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * copy() is shallow, so copies share one selectedOffers set.
 */
data class GrowthApprovalState(
    val uiList: List<ListItem> = emptyList(),
    val selectedOffers: MutableSet<PendingApprovalModel> = mutableSetOf(),
    val fullOffersCount: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: SingleUseValue<String>? = null,
    val pageTitle: String? = null
)
