package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalResponse
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.coroutineScope

/** Turns the pending approvals answer into the page's state; CuratedOffersDataCoroutine builds its rows. */
class GrowthApprovalCurator(val markdownParser: MarkdownParser) {

    /** A fresh page: nothing ticked, every approval of the answer counted. */
    suspend fun curate(response: PendingApprovalResponse?, state: GrowthApprovalState): GrowthApprovalState {
        val rows = coroutineScope { CuratedOffersDataCoroutine(response?.type.orEmpty(), response, this@GrowthApprovalCurator).invoke(this) }
        return state.copy(
            uiList = rows.filterIsInstance<ListItem>(),
            selectedOffers = mutableSetOf(),
            fullOffersCount = response?.models?.size ?: 0,
        )
    }
}
