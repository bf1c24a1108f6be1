package com.application.services.partner.ui.viewrenderers

/**
 * An option row of a card on the More page ([ActionItem2VR]): its title, the link it opens (none: the page handles
 * [optionId] itself) and a badge, which the page sets in place (the orders option counts the running orders).
 */
class ActionItem2(
    override val optionId: Int?,
    val title: String?,
    val deeplink: String? = null,
    var showBadge: Boolean = false,
    var badgeText: String? = null,
) : OptionData {
    override fun getStableId(): String = "option_$optionId"
}
