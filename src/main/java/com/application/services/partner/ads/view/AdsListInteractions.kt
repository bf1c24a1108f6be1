package com.application.services.partner.ads.view

import com.application.services.partner.ads.models.network.ads.TrendsFilterData

/** An ads page with trends: hears the range picked in its [ViewTrendsDialog] (null when none was). */
interface AdsListInteractions {
    fun onTrendsFilterChanged(trendsFilterData: TrendsFilterData?)
}
