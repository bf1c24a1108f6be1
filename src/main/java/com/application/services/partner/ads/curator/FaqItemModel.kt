package com.application.services.partner.ads.curator

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A question of the ads FAQ list, its answer, and whether the answer shows. */
data class FaqItemModel(
    val question: String? = null,
    val answer: String? = null,
    var isExpanded: Boolean? = null,
) : ListItem {
    override fun getStableId(): String = "faq_" + question
}
