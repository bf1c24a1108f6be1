/*
 * Handles taps and dismissals on aerobar items from the order screen. Each item's type decides
 * whether it opens a deep link, shows a survey bottom sheet or notifies a listener, and analytics
 * events are sent alongside. Navigation goes through the hosting activity when it is a
 * DeepLinkHandler, and clicks do nothing otherwise. Items that should vanish after use are removed
 * from the shared AerobarManager through markAerobarSeen, while the others stay until dismissed.
 * Survey, tour and troubleshoot handling also write to AppPreferences or ConfigSyncTimes.
 */
package com.application.services.partner.utils.aerobar

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.OrderActivityInteraction
import com.application.services.partner.ui.viewrenderers.AerobarEventListener
import com.application.services.partner.ui.viewrenderers.AerobarItem
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigSyncTimes
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class AerobarActionHandler(
    val orderInteraction: OrderActivityInteraction,
    val aerobarManager: AerobarManager
) : AerobarEventListener {

    /**
     * Resolved once at construction; it stays null when the activity does not implement
     * DeepLinkHandler, and then every click is a no-op.
     */
    val deepLinkRouter = orderInteraction.getActivityContext() as? DeepLinkHandler
    /**
     * Optional receiver for assets items; while it is null, their dispatch step is skipped.
     */
    var assetsListener: ArgsForwarder? = null


    override fun onAerobarClick(action: ListItem, clickPosition: Int) {
        // Only AerobarItem carries a type, id and payload, so other list items are ignored; no tap
        // event is sent for them, or when the router is missing.
        if (action !is AerobarItem) return
        val router = deepLinkRouter ?: return
        val aerobarType = action.type
        val id = action.id

        when (aerobarType) {
            "TICKET" -> {
                PartnerUtils.navigateToDeepLink(
                    router, Uri.parse("partner-app://more/support/ticket/$id")
                )
                // Removing the item here makes a ticket aerobar disappear once it has been opened.
                markAerobarSeen(action)
                AnalyticsEvent2(
                    "ticket_aerobar_tap", arrayOf("order_screen",
                    AppPreferences.getResId(), id)
                ).send()
            }

            "CI_MULTI" -> {
                PartnerUtils.navigateToDeepLink(
                    router, Uri.parse("partner-app://customer-issues")
                )
                AnalyticsEvent2(
                    "ci_issue_alert_tap",
                    arrayOf("order_screen", AppPreferences.getResId(), id)
                ).send()
                // Do not remove CI aerobar on click
            }

            "CI" -> {
                // Use the item's own deep link only when it has the app's scheme
                val deepLink = action.deepLink?.let { UriUtils.parseUri(it) }?.takeIf {
                    it.scheme.equals("partner-app", ignoreCase = true)
                }
                deepLink?.let {
                    PartnerUtils.navigateToDeepLink(router, it)
                }
                    ?: PartnerUtils.navigateToDeepLink(
                        router, Uri.parse("partner-app://complaint-details?tabId=$id")
                    )
                // Don't delete CI aerobar on click
                AnalyticsEvent2(
                    "ci_issue_alert_tap",
                    arrayOf("order_screen", AppPreferences.getResId(), id)
                ).send()
            }

            "SURVEY" -> {
                AnalyticsEvent2(
                    "mx_survey_aerobar_click",
                    arrayOf(AppPreferences.getResId(), id)
                ).send()
                val bundle = Bundle().apply {
                    putString("source", "aerobar")
                }
                // The source argument tells the sheet it was opened from the aerobar; the aerobar
                // itself is not removed on click.
                val mSurveyBottomSheet = SurveyBottomSheetFragment()
                mSurveyBottomSheet.arguments = bundle
                orderInteraction.showBottomSheet(mSurveyBottomSheet)
            }

            "RETURN_CANCELLED" -> {
                val deeplink =
                    "partner-app://order/return-cancelled?tabId=$id&position=$clickPosition"
                PartnerUtils.navigateToDeepLink(
                    router, Uri.parse(deeplink)
                )
            }

            "troubleshoot" -> {
                // Stores the same timestamp that dismissing a troubleshoot item stores, before
                // navigating.
                ConfigSyncTimes.troubleshootAerobar = System.currentTimeMillis()
                PartnerUtils.navigateToDeepLink(
                    router, Uri.parse("partner-app://trouble-shoot")
                )
                markAerobarSeen(action)
            }

            "assets" -> {
                PartnerUtils.navigateToDeepLink(router, UriUtils.parseUri(action.payload as? String))
                // A non-numeric id such as abc reaches the listener as null, while 17 becomes 17.
                if (action.shouldDispatch) assetsListener?.dispatch(action.id.toIntOrNull(), null, null)
                AnalyticsEvent2(
                    "aerobar_assets_tapped",
                    arrayOf(AppPreferences.getResId(),
                    action.id,
                    action.itemIndex.toString(),
                    action.sectionIndex.toString(),
                    action.payload as? String)
                ).send()
            }

            else -> {}
        }

        // Sent after every branch, including unknown types that fall into else.
        AnalyticsEvent2(
            "aerobar_tap", arrayOf(AppPreferences.getResId(), id)
        ).send()
    }

    override fun onAerobarDismiss(actionData: AerobarItem?) {
        // Branches are tested in order; survey and assets match on type, while tour and
        // troubleshoot match on id.
        if (actionData?.type == "SURVEY") {
            // The stored survey id is read into this event before removeSurveyRelatedPref deletes
            // it, so this order must be kept.
            AnalyticsEvent2(
                "mx_survey_dismissal",
                arrayOf(AppPreferences.getResId(),
                AppPreferences.getPreferenceString("survey_id", ""),
                "aerobar")
            ).send()
            // Also cancels the pending notification with id 1013.
            NotificationHelper.getInstance(orderInteraction.getActivityContext())
                .cancelNotification(1013)
            removeSurveyRelatedPref()
        } else if (actionData?.id == "tour") {
            AnalyticsEvent2(
                "learn_more_tour_strip_dismiss",
                arrayOf(AppPreferences.getResId(),
                AppPreferences.getPermissionGroup())
            ).send()
            AppPreferences.storeBoolean("show_tour_aerobar", false)
        } else if (actionData?.type == "assets") {
            // Dismissing an assets item notifies the listener just as a tap does, with the id
            // converted the same way.
            if (actionData.shouldDispatch) assetsListener?.dispatch(actionData.id.toIntOrNull(), null, null)
            AnalyticsEvent2(
                "event_aerobar_assets_dismiss",
                arrayOf(AppPreferences.getResId(),
                actionData.sectionIndex.toString(),
                actionData.itemIndex.toString(),
                actionData.payload as? String,
                actionData.id)
            ).send()
        } else if (actionData?.id == "troubleshoot") {
            ConfigSyncTimes.troubleshootAerobar = System.currentTimeMillis()
        } else {
            // With a null item the two indices become the text null in the event, and the id is
            // null.
            AnalyticsEvent2(
                "event_aerobar_dismissed", arrayOf(AppPreferences.getResId(),
                actionData?.sectionIndex.toString(), actionData?.itemIndex.toString(),
                actionData?.id)
            ).send()
        }
        // Runs after every branch, so any dismissed item is removed from the manager; a null item
        // changes nothing.
        markAerobarSeen(actionData)
    }

    /**
     * Called from the TICKET and troubleshoot clicks and from every dismissal; removal is keyed on
     * the item's type together with its id.
     */
    fun markAerobarSeen(action: AerobarItem?) {
        action?.let { aerobarManager.removeItem(it.type, it.id) }
    }

    /**
     * Clears the three survey keys after a survey aerobar is dismissed.
     */
    private fun removeSurveyRelatedPref() {
        AppPreferences.removePreference("survey_id")
        AppPreferences.removePreference("survey_notification_title")
        AppPreferences.removePreference("survey_notification_subtitle")
    }

    override fun onAerobarBound(action: ListItem, actionPosition: Int, recyclerViewTag: String?) {

    }


}
