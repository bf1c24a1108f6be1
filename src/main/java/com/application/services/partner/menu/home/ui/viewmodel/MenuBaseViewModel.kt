package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.utils.AppPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Base of the menu screens' view models; its companion builds the requests they share. */
open class MenuBaseViewModel : ViewModel() {

    companion object {
        /** The body of a delete of [catalogueIds] from the selected outlet's [deliveryType] menu; [type] is "CATALOGUE" or "MEDIA". */
        fun buildDeleteRequest(catalogueIds: List<String?>, deliveryType: String, type: String): JsonObject =
            JsonObject().apply {
                addProperty("res_id", AppPreferences.resId)
                addProperty("delivery_type", deliveryType)
                addProperty("type", type)
                add("catalogue_ids", JsonArray().apply { catalogueIds.forEach { add(it) } })
            }
    }
}
