/*
 * Applies a horizontal selection: the use case rebuilds the current list, which replaces the
 * items, and then the identity of the first selected title item is applied, or null when none
 * qualifies.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.snippet.HorizontalSnippetUiData

suspend fun OfferConfigV2ViewModel.handleHorizontalSelection(horizontalItem: HorizontalSnippetUiData) {
    this.updateItemsWith(
        this.horizontalSelectionUseCase.updateSelection(
            horizontalItem,
            this.stateFlow.value.uiList,
            this.snippetCuratorHelper,
            this.markdownParser,
        ),
    )
    val selected = horizontalItem.titleItems?.firstOrNull { it.selected }
    this.applyIdentity(selected?.identity as? IdentityConfig)
}
