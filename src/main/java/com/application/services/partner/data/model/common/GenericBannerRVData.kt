/*
 * List item for a banner that reports its first on-screen impression to analytics. Its stable id
 * is the id as text, so a null id gives "null". isTracked is declared in the class body, so equals
 * and hashCode ignore it. The first trackImpression call sets it, after which shouldTrack returns
 * false for that instance.
 */
package com.application.services.partner.data.model.common

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.data.ImpressionTrackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GenericBannerRVData(
    val id: Int?,
    val fullScreenUrl:String? = null,
    val deeplink:String? = null,
    val hasCloseButton:Boolean = false,
    val entityType: String?,
    val entityId:String?,
    val acknowledge: Boolean? = false,
    private val sourceScreen: String? = "order_screen",
    val enableTouchFeedback: Boolean = true,
    val title: String? = null,
) :
    ListItem, ImpressionTrackable {
    override fun getStableId(): String {
        return id.toString()
    }

    private var isTracked = false


    override fun shouldTrack(): Boolean = !isTracked

    /**
     * The position argument goes unused; null entityId, entityType or deeplink reach the event as
     * the string "null".
     */
    override fun trackImpression(position: Int) {
        isTracked = true
        AnalyticsEvent2(
            "common_banner_impression",
            arrayOf(
            sourceScreen,
            AppPreferences.getResId(),
            id.toString(),
            AppPreferences.getAppId(),
            entityId.toString(),
            entityType.toString(),
            deeplink.toString())
        ).send()

    }
}
