/*
 * Fetches auto tags for a catalogue item's delivery and single-serve IDs, either possibly null,
 * and passes them to catalogueHelper. That update and the autoTagsLoaded signal run on
 * Dispatchers.Default, hence postValue. Failures are ignored, so autoTagsLoaded is only set on
 * success.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.catalogue.ui.model.CatalogueUiModel
import com.application.services.partner.menu.home.network.request.AutoTagsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun fetchAutoTagsCoroutine(
    itemData: CatalogueUiModel?,
    viewModel: EditCatalogueViewModel
) {
    val autoTagsRequest = AutoTagsRequest(itemData?.deliveryItemId, itemData?.singleServeItemId)
    viewModel.viewModelScope.launch {
        viewModel.repository.fetchAutoTags(autoTagsRequest).onSuccess { response ->
            withContext(Dispatchers.Default) {
                viewModel.catalogueHelper.setAutoTags(
                    response?.autoTags
                )
                viewModel.autoTagsLoaded.postValue(true)
            }
        }
    }
}
