/*
 * Saves a new or edited menu item after a photo check. When type is 1 the request comes from
 * buildNewItemRequest, and any other value uses buildAddItemRequest. Inside the coroutine, a
 * request tagged mrp-item must have a media entry on viewModel.selectedItem whose status is not 2.
 * A failed check shows a dialog looked up in dialogDataInfo and posts an error without calling the
 * repository. Otherwise saveItem runs, and any returned version is stored by delivery type before
 * success is posted.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.helper.DeliveryTypeHelper
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.launch

fun addItemRequestCoroutine(
    viewModel: EditCatalogueViewModel,
    type: Int,
    itemData: MenuItemRVData,
    dialogDataInfo: Map<String, DialogData?>?
) {
    viewModel.itemLiveData.value = Resource.Companion.loading(data = null)
    val itemRequest = if (type == 1) {
        viewModel.catalogueHelper.buildNewItemRequest(itemData)
    } else {
        viewModel.catalogueHelper.buildAddItemRequest(itemData)
    }
    // catalogueRequest may be null; its tags are then treated as empty, so the photo check passes.
    val newItemRequest = itemRequest.catalogueRequest
    viewModel.viewModelScope.launch {
        // Items tagged "mrp-item" need a media entry whose status is not 2
        val pair = if ((newItemRequest?.tags ?: arrayListOf())
                .contains(
                    "mrp-item"
                )
        ) {
            val mediaData = viewModel.selectedItem?.mediaList?.firstOrNull { it.status != 2 }
            if (mediaData == null) {
                // The dialog argument names what is missing: the item string when the media list
                // is null or empty, the approved_or_in_review string when every entry has status
                // 2.
                val id = if (viewModel.selectedItem?.mediaList.isNullOrEmpty()) {
                    com.application.services.partner.R.string.item
                } else {
                    com.application.services.partner.zmfeaturemenu.R.string.approved_or_in_review
                }
                val string = ResourceUtils2.mContext.resources.getString(id).lowercase()
                // The Triple holds the pass flag, the dialog key and the format arguments; only
                // the first argument is read below.
                Triple(false, "mrp_tag_photo_required", arrayListOf(string))
            } else {
                Triple(true, null, null)
            }
        } else {
            Triple(true, null, null)
        }

        if (!(pair.first)) {
            // If no dialog is registered under the key, dialogEvent receives null, and the error
            // is still posted.
            val dialogData = dialogDataInfo?.get(pair.second)
            viewModel.dialogEvent.value =
                dialogData?.copy(message = dialogData.message?.let {
                    // The message is a format pattern with one argument, e.g. "Add a photo for
                    // this %s" with "item" gives "Add a photo for this item".
                    String.format(
                        it,
                        pair.third?.firstOrNull() ?: ""
                    )
                })
            // This error carries an empty message, unlike the repository failure below, which
            // passes the exception message.
            viewModel.itemLiveData.value =
                Resource.Companion.error(
                    data = null, message = ""
                )
            // Returning here skips saveItem entirely.
            return@launch
        }

        viewModel.repository.saveItem(itemRequest).onSuccess {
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

            // Success carries the caller's itemData, not the server response.
            viewModel.itemLiveData.value = Resource.Companion.success(data = itemData)
        }.onFailure {
            viewModel.itemLiveData.value =
                Resource.Companion.error(
                    data = null, message = it.message
                )
        }
    }
}
