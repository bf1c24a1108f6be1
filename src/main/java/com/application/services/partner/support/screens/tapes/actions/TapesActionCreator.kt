package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.tapes.TapesAction
import com.application.services.partner.support.screens.tapes.TapesStore
import com.application.services.partner.support.screens.tapes.TapesViewModel

/**
 * Opens the order summary: the delivery address on file is read again (it may have changed since the sizes were
 * loaded) and the summary rows are built from the packs picked. Without an address on file the user is told to add one.
 */
class TapesActionCreator(
    private val repository: SupportRepository,
    private val store: TapesStore,
    private val viewModel: TapesViewModel,
) : TapesAction {
    override suspend fun run(store: TapesStore) {
        repository.getTapes().onSuccess { response ->
            val address = response.address?.let { TapesViewModel.formatAddress(it) }
            this.store.update { it.copy(address = address) }
            if (address == null) viewModel.postEvent("Add a delivery address before ordering")
        }.onFailure { viewModel.postEvent(it.message ?: "Could not load the delivery address") }
        this.store.update { it.copy(summary = viewModel.buildSummary(it)) }
    }
}
