package com.elsavo.app.v2.listing

import com.elsavo.app.v2.beans.HomeBannerData

/**
 * Orders banners by the interactor's rank for their body id, as HPListingVM ranks them. Per compareValues, a missing type
 * or rank sorts before any ranked banner.
 */
class BannerOrderComparator<T>(private val interactor: HPListingInteractor) :
    Comparator<HomeBannerData> {
    override fun compare(first: HomeBannerData, second: HomeBannerData): Int {
        return compareValues(
            first.body?.id?.toInt()?.let { interactor.bannerOrder[it] },
            second.body?.id?.toInt()?.let { interactor.bannerOrder[it] }
        )
    }

}
