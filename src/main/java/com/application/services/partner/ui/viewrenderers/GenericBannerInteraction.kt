package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

interface GenericBannerInteraction : ListItemListener {

    fun onBannerClick(position: Int, item: GenericBannerRVData)

    /**
     * Position is nullable, so a title action can be reported without a list position.
     */
    fun onTitleAction(position: Int?, buttonText: String, ctaId: String) {}

    /** A banner shown for the first time, at [bannerPosition] of its carousel. */
    fun onBannerImpression(bannerId: Int?, bannerType: String?, bannerPosition: String?) {}
}
