package com.application.services.partner.statistics.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The restaurant operations card: two status boxes (title, value, status icon and its colour) and a
 * box titled rectTitle with the correct, incorrect and missed rows (subtitle, value, icon, colour).
 */
data class ResOpsRvData(
    val box1Title: String? = null,
    val box1Value: String? = null,
    val box1Icon: String? = null,
    val box1IconColor: String? = null,
    val box2Title: String? = null,
    val box2Value: String? = null,
    val box2Icon: String? = null,
    val box2IconColor: String? = null,
    val rectTitle: String? = null,
    val correctSubtitle: String? = null,
    val correctValue: String? = null,
    val correctIcon: String? = null,
    val correctIconColor: String? = null,
    val incorrectSubtitle: String? = null,
    val incorrectValue: String? = null,
    val incorrectIcon: String? = null,
    val incorrectIconColor: String? = null,
    val missedSubtitle: String? = null,
    val missedValue: String? = null,
    val missedIcon: String? = null,
    val missedIconColor: String? = null,
) : ListItem {
    override fun getStableId(): String = "res_ops_" + box1Title + rectTitle
}
