package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The pending approvals page's state changes: ticking offers, and approvals leaving once acted on. */
class GrowthApprovalUseCases {

    /** The approvals acted on leave the page (their cards and ticks); the count drops by as many. */
    fun applyAction(state: GrowthApprovalState, models: List<PendingApprovalModel>): GrowthApprovalState {
        val ids = models.map { it.id }.toSet()
        val uiList = state.uiList.filterNot { it is CardContainerData && it.id in ids }
        val removed = state.uiList.size - uiList.size
        return state.copy(
            uiList = uiList,
            selectedOffers = state.selectedOffers.filterNotTo(mutableSetOf()) { it.id in ids },
            fullOffersCount = (state.fullOffersCount - removed).coerceAtLeast(0),
        )
    }

    /**
     * The tapped tick flips: "select_all" ticks or clears every offer, an offer's own tick adds or
     * drops it; select all stays ticked only while every offer is.
     */
    fun toggleCheckbox(state: GrowthApprovalState, item: CheckboxTextExpandableData): GrowthApprovalState {
        val checked = !item.isChecked
        val selectAll = item.type == SELECT_ALL
        val offers = allOffers(state.uiList)
        val selected = when {
            selectAll && checked -> offers.toMutableSet()
            selectAll -> mutableSetOf()
            else -> state.selectedOffers.toMutableSet().apply {
                val model = item.extraData as? PendingApprovalModel
                if (model != null) if (checked) add(model) else remove(model)
            }
        }
        val allTicked = offers.isNotEmpty() && selected.containsAll(offers)
        return state.copy(uiList = state.uiList.map { tick(it, selected, allTicked) }, selectedOffers = selected)
    }

    private fun allOffers(items: List<ListItem>): List<PendingApprovalModel> = items.flatMap { item ->
        when (item) {
            is CardContainerData -> allOffers(item.childDataList)
            is CheckboxTextExpandableData -> listOfNotNull(item.extraData as? PendingApprovalModel)
            else -> emptyList()
        }
    }

    private fun tick(item: ListItem, selected: Set<PendingApprovalModel>, allTicked: Boolean): ListItem = when (item) {
        is CardContainerData -> item.copy(childDataList = item.childDataList.map { tick(it, selected, allTicked) })
        is CheckboxTextExpandableData ->
            item.copy(isChecked = if (item.type == SELECT_ALL) allTicked else selected.any { it == item.extraData })
        else -> item
    }

    companion object {
        const val SELECT_ALL = "select_all"
    }
}
