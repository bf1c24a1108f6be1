package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The promos intro page's header row: its background image. */
data class PromoIntroHeaderItem(
    val imageUrl: String? = null,
) : ListItem {
    override fun getStableId(): String = "promo_intro_header"
}
