package com.application.services.partner.replacementoffer.track

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** Loads the outlet's replacement offer tracking page, and names the renderers of the rows the page shows. */
class ReplacementOfferTrackingRepository(private val api: ReplacementOfferTrackingApi) : BaseRepo() {

    suspend fun fetchTracking(): Result<ReplacementOfferTrackingResponse> =
        safeApiCall { api.fetchTracking(AppPreferences.resId) }

    /** The page's rows: offer titles, their detail pairs, the video thumbnail and buttons; taps go to listener. */
    fun getAdapterItems(listener: ListItemListener): List<ViewRenderer<*, *>> =
        listOf(TitleVR(listener), TwoTextHorizontalVR(listener), ImageVR(listener), ButtonVR(listener))
}
