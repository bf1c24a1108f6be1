/*
 * List item holding carousel settings in private properties, which the generated equals, hashCode
 * and toString still use.
 */
package com.application.services.partner.data.model.common

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CarouselBannerRVData2(
    private val isAutoScroll: Boolean = false,
    private val bannerItems: List<ListItem>? = null,
    private var tabRepresentation: List<TabsBannerRVData>? = null

) : ListItem {
    override fun getStableId() = ""
}
