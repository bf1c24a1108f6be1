/*
 * List item for a banner carousel whose stable id is the data-class hash, so reassigning
 * bannerItems or tabRepresentation changes it.
 */
package com.application.services.partner.data.model.common

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CarouselBannerRVData(
    val isAutoScroll: Boolean = false,
    var bannerItems: List<ListItem>? = null,
    var tabRepresentation: List<TabsBannerRVData>? = null

) : ListItem {
    override fun getStableId() =  this.hashCode().toString()
}
