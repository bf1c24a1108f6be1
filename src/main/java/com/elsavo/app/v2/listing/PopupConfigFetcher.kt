/*
 * After a one-second delay, fetches the catalogue popup config and posts it to popupEvent; a null
 * at any step posts nothing.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.notification.utilities.PopupUtils
import kotlinx.coroutines.delay

internal suspend fun HPListingVM<HPListingRepository, HPListingInteractor>.fetchPopupConfig() {
    delay(1000L)

    val response = repository.getPopupConfig("CATALOGUE")
    response.data
        ?.response
        ?.let { PopupUtils.toPopupData(it) }
        ?.let { popupEvent.postValue(it) }
}
