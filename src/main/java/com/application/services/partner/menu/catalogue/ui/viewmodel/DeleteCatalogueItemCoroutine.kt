/*
 * Deletes either an item's media or the catalogue entry itself and posts the outcome to
 * deleteLiveData. isDeleteMedia picks both the ID sent and the type string, MEDIA or CATALOGUE.
 * MenuBaseViewModel.buildDeleteRequest builds the request before the repository call runs in
 * viewModelScope. Both success and error carry the pair of isDeleteMedia and itemData.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.DeliveryTypeHelper
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

fun deleteCatalogueItemCoroutine(
    viewModel: EditCatalogueViewModel,
    isDeleteMedia: Boolean,
    itemData: MenuItemRVData
) {
    viewModel.deleteLiveData.value = Resource.Companion.loading(data = null)
    // When media is deleted but mediaId is null, catalogueId is sent instead while the type stays
    // MEDIA.
    val catalogueIds =
        arrayListOf((if (isDeleteMedia) itemData.mediaId else null) ?: itemData.catalogueId)
    // A null delivery type is sent as DELIVERY here, while the version below is stored under the
    // single-serve key for null.
    val jsonInfo = MenuBaseViewModel.buildDeleteRequest(
        catalogueIds,
        itemData.deliveryType ?: DeliveryTypeHelper.DELIVERY,
        if (isDeleteMedia) "MEDIA" else "CATALOGUE"
    )
    viewModel.viewModelScope.launch {
        viewModel.repository.deleteCatalogue(jsonInfo).onSuccess {
            val version = it?.version
            if (!version.isNullOrEmpty()) {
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
            // Media fields are cleared on the shared itemData only after the server confirms, so
            // the object in the success event already shows no media.
            if (isDeleteMedia) {
                itemData.mediaUrl = null
                itemData.hasMedia = false
                itemData.mediaThumbnailUrl = null
                itemData.mediaStatus = null
            }
            viewModel.deleteLiveData.value =
                Resource.Companion.success(
                    data = Pair(
                        isDeleteMedia,
                        itemData
                    )
                )
        }.onFailure {
            // On failure itemData is passed back unchanged.
            viewModel.deleteLiveData.value =
                Resource.Companion.error(
                    data = Pair(isDeleteMedia, itemData), message = it.message
                )
        }
    }
}
