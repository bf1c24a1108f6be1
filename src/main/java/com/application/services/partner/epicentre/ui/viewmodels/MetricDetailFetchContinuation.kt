/*
 * Suspending extension that loads metric details for MetricDetailViewModel and marks the state as
 * loading first. On success it recomputes sections, rebuilds the items for the selected metric and
 * chooses a title. On failure it keeps the existing items, stores a one-shot error and sets an
 * empty state only when there are no items.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.ui.customviews.ncv.NetworkCardViewState
import kotlinx.coroutines.flow.update

internal suspend fun MetricDetailViewModel.fetchMetricDetails(params: Map<String, String>) {
    stateFlow.update { state -> state.copy(loading = true, emptyState = null) }
    val response = repo.fetchDetails(params)
    response.onSuccess { result ->
        stateFlow.update { latest ->
            sections = getCuratedUIList(result)
            val rebuiltItems = buildItems(selectedMetric.value, sections)
            // Uses the sticky header title unless it is null or blank, and otherwise falls back to
            // result.title.
            val sectionTitle = result.stickyHeader?.title?.getValue().takeUnless { it.isNullOrBlank() } ?: result.title
            latest.copy(items = rebuiltItems, loading = false, title = sectionTitle, emptyState = null)
        }
    }.onFailure { throwable ->
        stateFlow.update { latest ->
            val existingItems = latest.items
            // The empty state appears only when nothing is already shown; otherwise only the
            // one-shot error reports the failure.
            latest.copy(
                items = existingItems,
                loading = false,
                error = SingleUseValue(throwable.message),
                emptyState = if (existingItems.isEmpty()) NetworkCardViewState.fromThrowable(throwable) else null
            )
        }
    }
}
