/*
 * Sends a request to add a category and reports the result through the view model's live data. The
 * request is built on the caller's thread. A coroutine in viewModelScope then awaits the
 * repository. On success, a returned version string is saved under a preference key chosen by the
 * item's delivery type.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.DeliveryTypeHelper
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

fun addCategoryCoroutine(
    viewModel: EditCatalogueViewModel,
    itemData: MenuItemRVData,
    position: Int
) {
    viewModel.itemLiveData.value = Resource.loading(data = null)
    // The helper receives the list position along with the item; how position shapes the request
    // is decided inside buildCategoryRequest.
    val json = viewModel.catalogueHelper.buildCategoryRequest(itemData, position)
    viewModel.viewModelScope.launch {
        viewModel.repository.addCategory(json).onSuccess {
            val version = it?.version
            // A null or empty version leaves the stored value unchanged, but success is still
            // posted.
            if (!version.isNullOrEmpty()) {
                // Any delivery type other than DELIVERY, including null, writes to the
                // single-serve key.
                if (itemData.deliveryType == DeliveryTypeHelper.DELIVERY) {
                    AppPreferences.storeString(
                        "delivery_version",
                        version
                    )
                } else {
                    AppPreferences.storeString(
                        "delivery_single_serve_version",
                        version
                    )
                }
            }

            viewModel.categoryLiveData.value = Resource.success(data = itemData)
        }.onFailure {
            // No data is sent with the error, and the exception message may be null.
            viewModel.categoryLiveData.value =
                Resource.error(
                    data = null,
                    message = it.message
                )
        }
    }
}
