package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.SideDrawerData
import com.elsavo.network.NetworkConstants
import com.application.services.partner.utils.GsonProvider

/** Loads the side drawer (outlet card and menu) from the server. */
object GetDrawerDataTask {

    /** The drawer, or null when the call fails or its body isn't a drawer. */
    suspend fun fetch(): SideDrawerData? {
        val (json, _) = BaseHPRepository().getRequest(NetworkConstants.BaseUrlConstants.SIDE_DRAWER_URL)
        return try {
            GsonProvider.getGson().fromJson(json as? String ?: return null, SideDrawerData::class.java)
        } catch (e: com.google.gson.JsonParseException) {
            null
        }
    }
}
