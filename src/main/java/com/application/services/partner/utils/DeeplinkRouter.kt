/*
 * Turns an incoming deep-link Uri into an on-screen result for the ViewHost the router is built
 * with. routeDeepLink logs each non-null link and may send it to the outlet selector first when it
 * names another outlet. Otherwise it asks resolveFragment for a screen; a fragment is shown as a
 * bottom sheet or pushed, and once resumed it gets the link again if it routes links itself. When
 * no fragment resolves, a second set of actions fires intents (dialing, sharing, the Play Store,
 * browser, chat, settings), and any other link is logged as invalid with an unsupported message.
 * resolveFragment maps actions to local fragments or to fragments made by feature-module
 * navigators that are looked up lazily, and returns null when a navigator or required parameter is
 * absent.
 */
package com.application.services.partner.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.DoomsDayFragment
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.BundleHelper
import com.application.services.partner.data.getDynamicFragment
import com.application.services.partner.data.model.navigateToFragment
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetails.ImportantContactsFragment
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.generic.GenericSnippetFragment
import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.screens.locationaudio.LocationAudioBottomSheet
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.troubleshoot.TroubleShootFragment
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsFragment
import com.application.services.partner.ui.helpers.CustomTabsHelper
import com.application.services.partner.ui.fragments.AdminStatusToggleOffBottomSheet
import com.application.services.partner.ui.fragments.DeliverySettingsFragment
import com.application.services.partner.ui.fragments.DisableCustomerInfoBottomSheet
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment
import com.application.services.partner.ui.fragments.LearningCentreFragment
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.fragments.NotificationsFragment
import com.application.services.partner.ui.fragments.RateMeetingFragment
import com.application.services.partner.ui.fragments.RushModeActivationFragment
import com.application.services.partner.ui.fragments.RushModeDeactivateBottomSheet
import com.application.services.partner.ui.fragments.ResSelectorFragment
import com.application.services.partner.ui.fragments.ShareFeedbackFragment
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.ui.fragments.stories.CampaignsFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureHost
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.LegacyFeatureNavigator
import com.application.services.partner.utils.dynamicfeatures.OrderFeatureNavigator
import com.application.services.partner.utils.dynamicfeatures.SecondaryFeatureNavigator
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import com.application.services.partner.utils.dynamicfeatures.SupportDetailsNavigator
import com.application.services.partner.utils.dynamicfeatures.SupportFeatureNavigator
import com.application.services.partner.utils.dynamicfeatures.getFeatureNavigator
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter

/**
 * Routes deep links for one ViewHost, which supplies the context and the navigateToFragment and
 * showBottomSheet targets used throughout; the router holds no other state besides the lazily made
 * feature manager.
 */
class DeeplinkRouter(private val activityInteraction: ViewHost) : DeepLinkRouter {

    /**
     * Captured once at construction, so every intent, toast and package-manager lookup below uses
     * the host's context as it was when the router was made.
     */
    private val context: Context = activityInteraction.context
    /**
     * The feature manager is created only on first use of featureManager, from the application
     * context; if that context is null the value stays null and every module lookup below yields
     * null.
     */
    private val featureManagerLazy: Lazy<FeatureInstallManager?> =
        lazy { context.applicationContext?.let { SplitFeatureManager.getInstance(it) } }

    /**
     * Reads through the Lazy, so the first reader triggers the SplitFeatureManager lookup and
     * later reads reuse that result.
     */
    private val featureManager: FeatureInstallManager?
        get() = featureManagerLazy.value

    /**
     * Handles a link in three stages, each ending in a return: the outlet-selector detour, a
     * fragment from resolveFragment, then the intent-based actions; only a link none of them takes
     * reaches the unsupported-action tail. A null uri is ignored with no event and no message.
     */
    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        if (uri == null) {
            return
        }

        // Sent for every non-null link before any routing decision, with the current res id and
        // the full link string, so links later reported as invalid are logged twice.
        AnalyticsEvent2(
            eventName = "deeplink_handle",
            storeIds = arrayOf(AppPreferences.getResId(), uri.toString())
        ).send()
        val targetResId = uri.getQueryParameter("res_id")
        // String?.toBoolean() is true only for "true" in any case; a missing or other value counts
        // as false, so the selector detour stays possible unless the link explicitly asks to skip
        // it.
        val skipResSelection = uri.getQueryParameter("should_skip_res_selection").toBoolean()
        // A null response and a null list are both treated like a multi-outlet account in the
        // check below.
        val multiResMinimalResponse = AppPreferences.getResMinimal()
        val multiResMinimalList = multiResMinimalResponse?.multiResList
        // Remote flag that must be on for the outlet-selector detour to happen at all.
        val shouldSwitchRes = RemoteConfig.getBoolean(
            "should_switch_res_on_comms_deeplink"
        )
        // Links aimed at another outlet open the outlet selector first
        if (shouldSwitchRes && uri.host.equals(
                "www.partner-portal.example",
                ignoreCase = true
            ) && !skipResSelection && ((targetResId != null && targetResId != AppPreferences.getResId()) && ((multiResMinimalList != null && multiResMinimalList.size > 1) || multiResMinimalList == null))
        ) {
            // Reached only when the flag is on, the host matches ignoring case, skipping is not
            // requested, res_id is present and differs from the stored one, and the account has
            // more than one outlet or no cached list. For example, res_id=42 while the stored id
            // is 7 with a three-outlet list goes here; with a one-outlet list the link falls
            // through to normal routing. The selector gets the whole link string so it can be
            // acted on after the switch.
            activityInteraction.navigateToFragment(
                ResSelectorFragment.newInstance(resId = targetResId, deeplinkStr = uri.toString())
            )
            return
        }
        // Computed here as well as inside resolveFragment, because the intent-based actions below
        // and the res_growth rewrite need it.
        val action = StringUtils.getDeepLinkAction(uri)
        val targetFragment = resolveFragment(uri, bundle)
        if (targetFragment != null) {
            // Bottom sheets are shown as dialogs over the current screen rather than pushed onto
            // the fragment stack.
            if (targetFragment is BottomSheetDialogFragment) {
                activityInteraction.showBottomSheet(targetFragment)
            } else {
                activityInteraction.navigateToFragment(targetFragment)
            }
            // Once the screen has resumed, it takes the link itself when it routes links; a growth page takes the
            // rest of a res_growth link (res_growth/offers/track as offers/track), the form its own routing knows.
            val pageLink = if (action == "res_growth") Uri.parse(uri.toString().replaceFirst("res_growth/", "")) else uri
            // The coroutine waits until the new fragment reaches RESUMED, so the link is delivered
            // after its view exists; a fragment that does not implement DeepLinkRouter gets
            // nothing more. The lifecycleScope cancels this if the fragment is destroyed first.
            targetFragment.lifecycleScope.launchWhenResumed {
                (targetFragment as? DeepLinkRouter)?.routeDeepLink(pageLink, bundle)
            }
            // A resolved fragment ends handling, so none of the intent actions below run for the
            // same link.
            return
        }
        // Only actions resolveFragment returned null for arrive here; each branch returns, so a
        // matched action never reaches the invalid-link event, even when it ends up doing nothing.
        when (action) {
            "custom_action" -> {
                // A call parameter wins over share_text: when both are present only the dialer is
                // opened.
                val phone = uri.getQueryParameter("call")
                // A blank or missing number falls through to the share check instead of dialing.
                if (phone != null && !phone.isBlank()) {
                    GsonProvider.dialNumber(context, uri.getQueryParameter("call"))
                    return
                }
                // If neither a number nor share text is present, the branch returns silently
                // without the unsupported message.
                val shareTextFromUri = uri.getQueryParameter("share_text")
                if (shareTextFromUri != null && !shareTextFromUri.isBlank()) {
                    val shareText =
                        shareTextFromUri
                    val shareTitle =
                        uri.getQueryParameter("share_title")
                    try {
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText)
                        // share_title may be null, in which case the chooser is shown without a
                        // custom title.
                        val shareChooser = Intent.createChooser(sharingIntent, shareTitle)
                        // Starting the chooser only when an activity resolves it avoids an
                        // exception when no app can take plain text.
                        val hasAppToShare =
                            shareChooser?.resolveActivity(context.packageManager) != null
                        if (shareChooser != null && hasAppToShare) {
                            context.startActivity(shareChooser)
                        }
                    } catch (e: Exception) {
                        // Any failure while building or starting the share is printed and
                        // otherwise ignored; the user sees no message.
                        e.printStackTrace()
                    }
                }
                return
            }
            "stories" -> {
                val hasStories =
                    FirebaseRemoteConfig.getInstance().getBoolean("is_stories_enabled")
                if (hasStories) {
                    val campaignIdStr = uri.getQueryParameter("campaign_id")
                    val id = campaignIdStr?.toIntOrNull()
                    activityInteraction.navigateToFragment(
                        CampaignsFragment.newInstance(id, "deeplink"),
                        R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom
                    )
                }
                return
            }
            "update" -> {
                // Opens this app's own store listing, built from the package name, so the link
                // works for any build variant's package.
                val playStoreIntent = Intent(Intent.ACTION_VIEW)
                playStoreIntent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                // Restricting the intent to the Play Store package means the web listing is never
                // opened in a browser as a fallback.
                playStoreIntent.setPackage("com.android.vending")
                playStoreIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // If the store app is not installed, resolveActivity is null and the branch
                // returns without any message; the toast below covers only a failure while
                // starting.
                if (playStoreIntent.resolveActivity(context.packageManager) != null) {
                    try {
                        context.startActivity(playStoreIntent)
                    } catch (e: ActivityNotFoundException) {
                        val noPlayStoreMsg = ResourceUtils.mContext.resources
                            .getString(R.string.google_play_store_not_found)
                        ViewUtils.showColoredToast(
                            R.color.sushi_merchant_grey_800,
                            context,
                            noPlayStoreMsg
                        )
                    }
                }
                return
            }
            "unified-support" -> {
                // Support links are handed over whole to the chat SDK's router through openUri.
                openUri(uri)
                return
            }
            "weburl" -> {
                val url =
                    uri.toString().substringAfter("url=", "").takeIf { it.isNotBlank() }
                url?.let {
                    // Custom tabs need an AppCompatActivity and a container id; with any other
                    // context the branch returns and nothing is shown.
                    val activity = context as? AppCompatActivity
                    if (activity != null) {
                        // A missing title becomes an empty string.
                        val title = uri.getQueryParameter("title") ?: ""
                        CustomTabsHelper.openCustomTab(
                            url,
                            title,
                            activity,
                            R.id.container
                        )
                    }
                }
                return
            }
            "action-view" -> {
                val fullUri = uri.toString()
                // With no "weburl=" in the link the default is the full link itself, so the link
                // is fired as its own ACTION_VIEW.
                val extractedUri = fullUri.substringAfter("weburl=", fullUri)
                val actionViewIntent =
                    Intent().apply {
                        this.action = Intent.ACTION_VIEW
                        data = Uri.parse(extractedUri)
                    }
                try {
                    // Resolution is checked first; when no app handles the target the branch
                    // returns silently.
                    val hasAppToOpen =
                        actionViewIntent.resolveActivity(context.packageManager) != null
                    if (hasAppToOpen) {
                        context.startActivity(actionViewIntent)
                    }
                } catch (e: Exception) {
                    // Start failures for a missing activity or a denied permission show the
                    // no-browser toast; any other exception is only logged.
                    if (e is ActivityNotFoundException || e is SecurityException) {
                        val noBrowserAppMsg =
                            ResourceUtils.mContext.resources.getString(R.string.no_browser_found)
                        ViewUtils.showToast(context, noBrowserAppMsg)
                    } else {
                        "MerchantLogger".logException(e, "Error occured")
                    }
                }
                return
            }
            "change-user-view-mode" -> {
                val viewModeValue =
                    uri.getQueryParameter("view_mode")
                // View-mode switching needs an AppCompatActivity; with any other context the
                // branch returns without doing anything.
                val activity = context as? AppCompatActivity ?: return
                // The raw view_mode value, possibly null, is passed on together with the feature
                // manager, which may also be null.
                ViewModeHelper.switchViewMode(
                    activity,
                    viewModeValue,
                    featureManager
                )
                return
            }
            "zoma.to" -> {
                // The link itself is fired as ACTION_VIEW, so whichever app claims it (browser or
                // an app) opens it.
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val hasAppToOpen =
                    context.packageManager?.let { browserIntent.resolveActivity(it) } != null
                if (hasAppToOpen) {
                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // added above; starting an activity from a non-activity context needs it.
                    context.applicationContext.startActivity(browserIntent)
                }
                return
            }
            "system-notifications" -> {
                NotificationSettingsHelper.openSystemNotificationSettings(context)
                return
            }
        }
        // No handler matched the link
        AnalyticsEvent2(
            eventName = "invalid_deeplink_opened",
            storeIds = arrayOf(AppPreferences.getResId(), uri.toString())
        ).send()
        // Reached only for a non-null action not handled by resolveFragment or the when above, or
        // for a known resolveFragment action whose fragment came back null.
        val toastText = ResourceUtils.mContext.resources.getString(R.string.action_not_supported)
        ViewUtils.showMessage(context, toastText)
    }

    /**
     * Links routed here do not require the user to be logged in first.
     */
    override fun isLoginRequired(): Boolean = false

    /** Opens the link in the chat SDK. */
    fun openUri(deepLinkUri: Uri) {
        // The link travels as a string extra under "uri", which is the form the chat activity is
        // given.
        val chatIntent = Intent(context, ChatSDKDeepLinkRouter::class.java).apply {
            putExtra("uri", deepLinkUri.toString())
        }
        context.startActivity(chatIntent)
    }

    /**
     * Maps the link's action to a fragment to show, or null. A null sends routeDeepLink on to its
     * intent actions and, since none of those names overlap the actions here, to the unsupported
     * message. Returns inside the branches exit this function early with null.
     */
    private fun resolveFragment(uri: Uri, bundle: Bundle?): Fragment? {
        val action = StringUtils.getDeepLinkAction(uri)

        // Feature modules are looked up only when a link needs them
        val restaurantModule by lazy {
            // Each module navigator is a local lazy, so getFeatureNavigator runs at most once per
            // call and only for branches that read it. The safe casts give null when the returned
            // navigator is not of the expected type, and that branch then returns null.
            featureManager?.let { getFeatureNavigator(it, "zmfeaturesupport") } as? SupportDetailsNavigator
        }

        val financeModule by lazy {
            featureManager?.let { getFeatureNavigator(it, "zmfeaturesoa") } as? OrderFeatureNavigator
        }

        val orderModule by lazy {
            // Kept uncast, so order branches use whatever navigator type getFeatureNavigator
            // returns.
            featureManager?.let { getFeatureNavigator(it, "zmfeatureorder") }
        }

        val statsModule by lazy {
            featureManager?.let { getFeatureNavigator(it, "zmfeaturestats") } as? SupportFeatureNavigator
        }

        val promosModule by lazy {
            featureManager?.let { getFeatureNavigator(it, "zmfeaturepromos") } as? SecondaryFeatureNavigator
        }

        val menuModule by lazy {
            featureManager?.let { getFeatureNavigator(it, "zmfeaturemenu") } as? LegacyFeatureNavigator
        }

        val epicentreModule by lazy {
            featureManager?.let { getFeatureNavigator(it, "zmfeatureepicentre") } as? DynamicFeatureHost
        }

        // Checked after the lazy declarations, which cost nothing until read, so a link without an
        // action returns null without touching any module.
        if (action == null) return null

        // Every branch yields a Fragment or null; module-backed branches are null whenever the
        // feature manager or the navigator cast is null.
        return when (action) {
            "settlements" -> financeModule?.createFragment("SettlementsFragment", null)

            "customer-issues" -> {
                // The whole link and a visible back button are passed to the customer-issue
                // screen; without the order navigator the branch is null.
                val orderNavigator = orderModule
                if (orderNavigator != null) {
                    val args = Bundle()
                    args.putString("deeplink", uri.toString())
                    args.putBoolean("arg_hide_back_button", false)
                    orderNavigator.createFeatureFragment(
                        "CustomerIssueFragment",
                        args
                    )
                } else {
                    null
                }
            }

            "owner-hub" -> statsModule?.getDynamicFragment("LorvaBexHomeFragment")

            "taxes" -> financeModule?.createFragment("TaxesFragment", null)

            "statements" -> financeModule?.createFragment("StatementsFragment", null)

            "profile-score" -> statsModule?.createFragment(
                "ProfileScoreFragment",
                bundleOf(Pair("arg_source_screen", "deeplink"))
            )

            "multi-outlet-breakdown" -> statsModule?.let { module ->
                val arguments = Bundle()
                // Each query parameter is copied even when absent; Bundle accepts null strings, so
                // a missing parameter is stored as a null value rather than left out.
                arguments.putString("selected_tab", uri.getQueryParameter("selected_tab"))
                arguments.putString("selected_date", uri.getQueryParameter("selected_date"))
                arguments.putString(
                    "selected_time_period",
                    uri.getQueryParameter("selected_time_period")
                )
                arguments.putString("filter", uri.getQueryParameter("filter"))
                module.createFragment("ReportingOutletBreakdownFragment", arguments)
            }

            "support" -> {
                // The default fragment is built first on every support link and used only when the
                // helper returns null.
                val defaultSupportFragment = SupportFragment()
                val supportFragment: Fragment? =
                    GsonProvider.getSupportFragment(featureManager)
                if (supportFragment != null) {
                    supportFragment
                } else {
                    defaultSupportFragment
                }
            }

            "growth-centre-gov-cm" -> epicentreModule?.createFragment(
                "GrowthCentreGovCmFragment",
                bundleOf(
                    Pair(
                        "deeplink_params",
                        StringUtils.toBundle(StringUtils.getQueryMap(uri))
                    )
                )
            )

            "growth-centre-details-gov-cm" -> epicentreModule?.createFragment(
                "GrowthCentreGovCmDetailsFragment",
                bundleOf(
                    Pair(
                        "deeplink_params",
                        StringUtils.toBundle(StringUtils.getQueryMap(uri))
                    )
                )
            )

            "trouble-shoot" -> TroubleShootFragment.newInstance()

            "share-your-feedback" -> ShareFeedbackFragment.newInstance()

            "accepting-delivery-turn-off-tab" -> ResStatusToggleBottomSheetContainer.newInstance(
                0,
                "deeplink"
            )

            "troubleshoot-details" -> {
                // A missing type is stored as a null value under troubleshoot_type.
                val type = uri.getQueryParameter("type")
                val fragment = TroubleshootDetailsFragment()
                val args = Bundle()
                args.putString("troubleshoot_type", type)
                fragment.arguments = args
                fragment
            }

            "ticket-detail" -> {
                val module = restaurantModule
                if (module != null) {
                    val ticketIdBundle = Bundle()
                    val ticketId = uri.getQueryParameter("ticketId")
                    // The ticket id is added only when present, so the detail screen gets an empty
                    // bundle for a link without ticketId.
                    if (ticketId != null) {
                        ticketIdBundle.putString("ticketId", ticketId)
                    }
                    module.createFragment(
                        "SalesForceTicketDetailFragment",
                        ticketIdBundle
                    )
                } else {
                    null
                }
            }

            "reject-order" -> orderModule?.createFragment(
                "OrderRejectionFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "nps" -> NPSFragment.newInstance("deeplink")

            "audio-instructions" -> LocationAudioBottomSheet.newInstance()

            "rate-meeting" -> {
                // All query parameters become the meeting screen's arguments.
                val meetingArgs = StringUtils.toBundle(StringUtils.getQueryMap(uri))
                RateMeetingFragment.newInstance(meetingArgs)
            }

            "analytics" -> statsModule?.createFragment(
                "AnalyticsFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "dish-insights" -> orderModule?.createFragment(
                "DishFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "search-location-bottomsheet" -> restaurantModule?.createFragment(
                "LocationSearchBottomSheet",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "update-gstin" -> restaurantModule?.createFragment("UpdateGSTINFragment", null)

            "update-bank-details" -> restaurantModule?.createFragment("BankDetailsFragment", null)

            "update_fssai" -> restaurantModule?.createFragment("FSSAIDetailsFragment", null)

            "restaurant-info" -> restaurantModule?.createFragment(
                "OutletInfoFragment", Bundle().apply {
                    // The outlet-info screen gets the full link string to read its own parameters
                    // from.
                    putString("deeplink", uri.toString())
                }
            )

            "timings" -> restaurantModule?.createFragment("DIYRestaurantTimingsFragment", null)

            "order-tapes" -> restaurantModule?.createFragment("TapeSizeSelectionFragment", null)

            "why-res-offline" -> restaurantModule?.createFragment("ResOfflineFragment", null)

            "update-kitchen-audit-report" -> restaurantModule?.createFragment(
                "KitchenAuditReportUpdateFragment",
                null
            )

            "support_escalation" -> {
                // Remote flag gate: with escalation off, the link ends as unsupported even though
                // the support module may be available.
                if (RemoteConfigFlags.isSupportEscalationEnabled()) {
                    restaurantModule?.createFragment("SupportEscalationFragment", null)
                } else {
                    null
                }
            }

            "epicentre_meeting" -> epicentreModule?.createFragment(
                "MeetingsFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "epicentre_meeting_res_select" -> epicentreModule?.createFragment(
                "MeetingResSelect",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "add-meeting" -> epicentreModule?.createFragment(
                "AddMeetingsFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "growth-centre" -> epicentreModule?.createFragment(
                "GrowthCentreFragment", Bundle().apply {
                    // The query parameters are nested under deeplink_params instead of being
                    // placed at the top level as in the meeting branches above.
                    putBundle("deeplink_params", StringUtils.toBundle(StringUtils.getQueryMap(uri)))
                }
            )

            "growth-centre-details" -> epicentreModule?.createFragment(
                "GrowthCentreDetailsFragment", Bundle().apply {
                    putBundle("deeplink_params", StringUtils.toBundle(StringUtils.getQueryMap(uri)))
                }
            )

            "add-user" -> {
                // A missing defaultRole is passed as null, leaving the role choice to the add-user
                // screen.
                val role = uri.getQueryParameter("defaultRole")
                AddUserFragment.newInstance(selectedRoleTitle = role)
            }

            "epicentre-leaderboard" -> epicentreModule?.createFragment(
                "LeaderboardRankingFragment", Bundle().apply {
                    putString("deeplink", uri.toString())
                }
            )

            "epicentre-kam-chat" -> epicentreModule?.createFragment(
                "KamChatListFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "epicentre-metric-detail" -> epicentreModule?.createFragment(
                "EpicentreMetricDetailFragment",
                Bundle().apply { putString("deeplink", uri.toString()) }
            )

            "order-details" -> {
                // Order links carry the order id in the tabId parameter.
                val orderId = uri.getQueryParameter("tabId")
                // Missing or blank ids stop resolution before the module is touched.
                if (orderId.isNullOrBlank()) return null
                // Both this install check and the navigator must pass; == true makes a null
                // feature manager count as not installed.
                val isOrderModuleInstalled = featureManager?.isInstalled("zmfeatureorder") == true
                if (!isOrderModuleInstalled) return null
                orderModule?.createFragment(
                    "OrderDetailFragment", bundleOf(
                        Pair("order_id", orderId),
                        Pair("arg_source_screen", "deeplink")
                    ).apply {
                        // The whole query map also travels under extra_args alongside the explicit
                        // order_id.
                        putBundle("extra_args", StringUtils.toBundle(StringUtils.getQueryMap(uri)))
                    }
                )
            }

            "option" -> {
                val queryMap = StringUtils.getQueryMap(uri)
                // The elvis return exits resolveFragment with null when the link has no option_id.
                val optionId = queryMap["option_id"] ?: return null
                restaurantModule?.createFragment(
                    "SupportOptionDetailFragment",
                    BundleHelper.createStringBundle("support_option_id", optionId)
                )
            }

            "rider-location" -> {
                // An absent tabId gives null; a blank one is still passed on here, unlike
                // order-details.
                val orderId = uri.getQueryParameter("tabId") ?: return null
                orderModule?.createFragment(
                    "RiderLocationFragment", bundleOf(Pair("tabId", orderId))
                )
            }

            "ads-history" -> promosModule?.createFragment(
                "AdsHistoryFragment", StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "replacement-offer-config" -> promosModule?.createFragment(
                "ReplacementOfferConfigFragment",
                Bundle().apply { putParcelable("deeplink", uri) }
            )

            "delight-customer" -> orderModule?.createFragment(
                "OrderRefundBottomSheet",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "replacement-offer-track" -> promosModule?.createFragment(
                "ReplacementOfferTracking",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "survey" -> {
                // The survey a link names (a survey notification's) is the one the sheet asks for.
                uri.getQueryParameter("survey_id")?.takeIf { it.isNotBlank() }?.let { AppPreferences.storeString("survey_id", it) }
                // The sheet is created without arguments; it relies on the stored survey id,
                // written above only when the link carries a non-blank one.
                SurveyBottomSheetFragment.newInstance()
            }

            "raise-concern" -> {
                // All three parameters are passed even when absent, as null values in the bundle.
                val tabId = uri.getQueryParameter("tabId")
                val concernType = uri.getQueryParameter("type")
                val position = uri.getQueryParameter("position")
                restaurantModule?.createFragment(
                    "RaiseConcernBottomSheet",
                    bundleOf(
                        Pair("tabId", tabId),
                        Pair("type", concernType),
                        Pair("position", position)
                    )
                )
            }

            "payout-transactions" -> financeModule?.createFragment(
                "TransactionsFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "order" -> {
                // While onboarding is enabled the order link shows the placeholder instead of the
                // orders screen.
                if (SessionUtils.isOnboardingEnabled()) {
                    OnBoardingPlaceholderFragment.newInstance()
                } else {
                    orderModule?.createFragment("OrdersFragment", null)
                }
            }

            "order-list" -> orderModule?.createFragment(
                "OrderListFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "reviews" -> orderModule?.createFragment(
                "ReviewFragment",
                bundleOf(Pair("deeplink", uri.toString()))
            )

            "report-review" -> {
                // A missing or blank review_id makes the whole branch null.
                val reviewId =
                    uri.getQueryParameter("review_id")?.takeIf { it.isNotBlank() } ?: return null
                orderModule?.createFragment(
                    "ReportReviewFragment",
                    bundleOf(Pair("review_id", reviewId)).apply {
                        putBundle("extra_args", StringUtils.toBundle(StringUtils.getQueryMap(uri)))
                    }
                )
            }

            "report-review-options" -> {
                // A missing reason id becomes an empty string, while a missing review id still
                // stops resolution below.
                val reportId = uri.getQueryParameter("report_reason_id").orEmpty()
                val reviewId =
                    uri.getQueryParameter("review_id")?.takeIf { it.isNotBlank() } ?: return null
                orderModule?.createFragment(
                    "ReportReviewOptionsFragment",
                    bundleOf(
                        Pair("review_id", reviewId),
                        Pair("report_reason_id", reportId)
                    ).apply {
                        putBundle(
                            "extra_args",
                            StringUtils.toBundle(StringUtils.getQueryMap(uri))
                        )
                    }
                )
            }

            "review-detail" -> {
                // The detail screen receives the Uri itself as a Parcelable rather than as a
                // string.
                val reviewId =
                    uri.getQueryParameter("review_id")?.takeIf { it.isNotBlank() } ?: return null
                orderModule?.createFragment(
                    "ReviewDetailFragment",
                    bundleOf(Pair("review_id", reviewId)).apply {
                        putParcelable("deeplink", uri)
                    }
                )
            }

            "notification_centre" -> NotificationCentreFragment.newInstance("deeplink")

            "invoices" -> financeModule?.createFragment("InvoicesFragment", null)

            "elsavo" -> {
                // Opened from a link, the landing screen is told it is not hosted as a tab.
                val fragment = HPLandingFragment()
                val args = Bundle()
                args.putBoolean("key_is_tab_fragment", false)
                fragment.arguments = args
                fragment
            }

            "reporting" -> {
                // The back arrow stays visible for a linked reporting screen and the query
                // parameters are nested under deeplink_params.
                val reportingArgs = Bundle().apply {
                    putBoolean("hide_back_arrow", false)
                    putBundle("deeplink_params", StringUtils.toBundle(StringUtils.getQueryMap(uri)))
                }
                statsModule?.createFeatureFragment(
                    "ReportingPagerBaseFragment",
                    reportingArgs
                )
            }

            "insights" -> statsModule?.getDynamicFragment(
                bundle = Bundle().apply { putBoolean("hide_back_arrow", false) }
            )

            "order-timeout" -> {
                // A missing asset_id is passed as a null value.
                orderModule?.createFragment(
                    "OrderTimeoutFragment",
                    bundleOf(Pair("asset_id", uri.getQueryParameter("asset_id")))
                )
            }
            "payout-cycle-details" -> financeModule?.createFragment(
                "PayoutCycleDetailsFragment",
                StringUtils.toBundle(StringUtils.getQueryMap(uri))
            )

            "feedback" -> orderModule?.createFeatureFragment(
                "FeedbackFragment", bundleOf(Pair("deeplink", uri))
            )

            "help-centre-search" -> restaurantModule?.createFragment(
                "HelpCentreSearchFragment",
                null
            )

            "option-list" -> {
                // The option-list link needs option_id; without it the function returns null
                // before the module is read.
                val queryParams = StringUtils.getQueryMap(uri)
                val optionId =
                    queryParams["option_id"] ?: return null
                restaurantModule?.let { module ->
                    val params = BundleHelper.createStringBundle("support_option_id", optionId)
                    params.putString("order_id", queryParams["order_id"])
                    // putAll runs after the explicit entries, so any query parameter with the same
                    // key replaces what was put before it.
                    params.putAll(StringUtils.toBundle(StringUtils.getQueryMap(uri)))
                    module.createFragment("NewSupportFragment", params)
                }
            }

            "support-tickets" -> restaurantModule?.let { module ->
                val ticketArgs = Bundle()
                // The ticket id, when present, is wrapped in a one-element string array under
                // deeplink_data; otherwise the list opens with empty arguments.
                val ticketId = uri.getQueryParameter("ticketId")
                if (ticketId != null) {
                    ticketArgs.putStringArray("deeplink_data", arrayOf(ticketId))
                }
                module.createFragment("SalesforceTicketsListFragment", ticketArgs)
            }

            "more" -> {
                MoreFragment().apply {
                    val bundleMore = Bundle()

                    // An explicit null deeplink and is_hp_menu false are set so the screen opens
                    // in its plain form.
                    bundleMore.putString("deeplink", null)
                    bundleMore.putBoolean("is_hp_menu", false)
                    arguments = bundleMore
                }
            }

            "notifications" -> {
                // The source parameter, possibly null, is forwarded with a null first argument.
                val source = uri.getQueryParameter("source")
                NotificationsFragment.newInstance(null, source)
            }

            "learning-centre" -> LearningCentreFragment()

            "account_manager" -> {
                // Without account-manager details on the stored restaurant the link resolves to
                // nothing and ends as unsupported.
                if (AppPreferences.getRestaurant()?.amDetails == null) {
                    return null
                }
                restaurantModule?.createFragment("AccountManagerFragment", null)
            }

            "complaint-details" -> {
                // Both an absent and a blank tabId stop resolution; the module must then also be
                // installed, as for order-details.
                val tabId = uri.getQueryParameter("tabId") ?: return null
                if (tabId.isBlank()) return null
                val isOrderModuleInstalled = featureManager?.isInstalled("zmfeatureorder") == true
                if (!isOrderModuleInstalled) return null
                orderModule?.createFragment(
                    "ComplaintDetailFragment", bundleOf(
                        Pair("order_id", tabId),
                        Pair("arg_source_screen", "deeplink"),
                        Pair("res_id", uri.getQueryParameter("res_id"))
                    )
                )
            }

            "important-contacts" -> ImportantContactsFragment.newInstance()

            "doomsday" -> DoomsDayFragment.newInstance()

            "rush-mode" -> {
                // The link toggles: an active rush hour opens the deactivate sheet, otherwise the
                // activation screen opens with deeplink as its source.
                if (AppPreferences.isResRushHourActive())
                    RushModeDeactivateBottomSheet()
                else {
                    val rushArgs = Bundle()
                    rushArgs.putString("key_source", "deeplink")

                    RushModeActivationFragment().apply {
                        arguments = rushArgs
                    }
                }
            }

            "cx-info-register" -> {
                // The customer-info flow is opened as a navigation host started at its access
                // screen.
                PageNavHostFragment.create(R.xml.nav_graph_linked_pages, R.id.customer_info_access_fragment)
            }

            "cx-info-unregister" -> {
                DisableCustomerInfoBottomSheet()
            }

            "tour" -> {
                // When the tour module is installed its navigator is fetched directly and asked
                // for HomeFragment; otherwise a placeholder for that feature is shown instead.
                if (featureManager?.isInstalled("zmfeaturetour") == true) {
                    featureManager?.let { getFeatureNavigator(it, "zmfeaturetour") }
                        ?.createFragment("HomeFragment", null)
                } else {
                    FeaturePlaceholderFragment.newInstanceForFeature("zmfeaturetour")
                }
            }

            "menu_v3" -> menuModule?.getDynamicFragment(bundle = bundle)

            "bottom-sheet" -> {
                // The view parameter selects which view the generic sheet builds, and all query
                // parameters also go along as extra_args.
                val viewTag = uri.getQueryParameter("view")
                val extraArgs = StringUtils.toBundle(StringUtils.getQueryMap(uri))
                GenericBottomSheetFragment().apply {
                    val args = Bundle()
                    args.putString("view_tag", viewTag)
                    args.putBundle("extra_args", extraArgs)
                    arguments = args
                }
            }

            "inventory-view" -> {
                // The caller's bundle is modified in place to carry the link string and then
                // passed on; with no bundle the fragment gets null arguments.
                val menuNavigator = menuModule
                menuNavigator?.createFeatureFragment(
                    "InventoryViewFragment",
                    bundle?.apply {
                        putString("deeplink", uri.toString())
                    })
            }

            "delivery-settings" -> DeliverySettingsFragment.newInstance()

            "menu-booster-pack-purchase" -> {
                // The Uri itself, not its string, is placed under deeplink.
                val menuNavigator = menuModule
                menuNavigator?.createFragment(
                    "MenuBoosterPackPurchaseFragment",
                    bundleOf(Pair("deeplink", uri))
                )
            }

            "generic-list" -> {
                // Request data comes from the caller's bundle, not from the link; without it both
                // url and postback params are null.
                val genericSnippetRequestAnswer =
                    bundle?.getParcelable<ApiCallActionData>("key_api_call_data")
                // Query parameters go in first and postback params second, so a shared key takes
                // the postback value. For example, query a=1 with postback {a: 2} gives a = "2",
                // since postback values are converted with toString.
                val params = buildMap {
                    putAll(StringUtils.getQueryMap(uri).toMap())
                    putAll(JsonUtils.parseMap(genericSnippetRequestAnswer?.postbackParams).mapValues { it.value.toString() })
                }
                GenericSnippetFragment.newInstance(
                    genericSnippetRequestAnswer?.url,
                    params
                )
            }

            "mx-awareness" -> {
                // The query map is passed as the page parameters under the MX_AWARENESS page type.
                val mxAwareness = StringUtils.getQueryMap(uri)
                GenericSnippetFragment.newInstance(
                    GenericSnippetRepository.MX_AWARENESS.pageType,
                    mxAwareness
                )
            }

            "webview" -> WebViewSupportFragment.fromDeepLink(uri)

            "open-res-selector" -> ResSelectorFragment.newInstance(
                StringUtils.getQueryMap(
                    uri
                ).toMap()
            )
            "switch_outlet" -> ResSelectorFragment.newInstance(StringUtils.getQueryMap(uri).toMap())
            "update-outlet-settings" -> {
                // The query parameters are nested under the key "bundle" in the sheet's arguments.
                val map = StringUtils.getQueryMap(uri)
                AdminStatusToggleOffBottomSheet().apply {
                    arguments = Bundle().apply {
                        putBundle("bundle", StringUtils.toBundle(map))
                    }
                }
            }

            "past-orders" -> {
                // Same shape as the customer-issues branch: the link string and a visible back
                // button, or null without the order navigator.
                val orderNavigator = orderModule
                if (orderNavigator != null) {
                    val args = Bundle()
                    args.putBoolean("arg_hide_back_button", false)
                    args.putString("deeplink", uri.toString())
                    orderNavigator.createFeatureFragment(
                        "PastOrderFragment",
                        args
                    )
                } else {
                    null
                }
            }

            "contact-details" -> {
                ContactDetailsFragment()
            }

            "contact-details-v2" -> {
                // The tap event is sent as soon as the action resolves, before the screen is
                // shown, tagged with the outlet-info screen and the current res id.
                AnalyticsEvent2(
                    eventName = "contact_details_tap",
                    storeIds = arrayOf(
                        "outlet_info_screen",
                        AppPreferences.getResId()
                    )
                ).send()
                ManageContactDetailsFragment.newInstance()
            }

            "edit-outlet-details" -> restaurantModule?.createFragment(
                "DIYRestaurantDetailsFragment",
                bundleOf(
                    Pair("support_option_id", uri.getQueryParameter("support_option_id")),
                    Pair("page_title", uri.getQueryParameter("page_title"))
                )
            )

            "rejected-order-details" -> {
                // Both order-detail links open DeliveredOrderDetailsFragment and differ only in
                // arg_detail_type: 2 here, 1 for delivered-order-details.
                val module = statsModule
                if (module != null) {
                    val args = Bundle()
                    args.putInt("arg_detail_type", 2)
                    module.createFragment("DeliveredOrderDetailsFragment", args)
                } else {
                    null
                }
            }

            "delivered-order-details" -> {
                val module = statsModule
                if (module != null) {
                    val args = Bundle()
                    args.putInt("arg_detail_type", 1)
                    module.createFragment("DeliveredOrderDetailsFragment", args)
                } else {
                    null
                }
            }

            "not" -> {
                // Uses the same sheet as accepting-delivery-turn-off-tab but with 1 instead of 0
                // as its first argument.
                ResStatusToggleBottomSheetContainer.newInstance(1, "deeplink")
            }

            "download-report" -> {
                statsModule?.createFragment(
                    "DownloadReportingFragment",
                    Bundle().apply {
                        putBundle(
                            "deeplink_params",
                            StringUtils.toBundle(StringUtils.getQueryMap(uri))
                        )
                    }
                )
            }

            "res_growth" -> {
                // The sub-action picks the screen: the growth tabs map to a promos-module fragment
                // name, menu_v3 to the menu module's dynamic fragment, and anything else to null.
                when (StringUtils.getSubAction(uri)) {
                    "growth", "offers", "promos", "ads" -> {
                        val growthTabName = when (StringUtils.getSubAction(uri)) {
                            "ads" -> "AdsDiyHomeFragment"
                            "offers" -> "OffersHomeFragment"
                            "growth" -> "growthhomefragment"
                            else -> ""
                        }
                        // The caller's bundle gets the Uri under deeplink and is passed on; with
                        // no bundle the fragment gets null arguments and no link.
                        promosModule?.createFragment(
                            growthTabName,
                            bundle?.apply { putParcelable("deeplink", uri) }
                        )
                    }
                    "menu_v3" -> menuModule?.getDynamicFragment(
                        bundle = bundle ?: Bundle().apply { putBoolean("refresh_menu", true) }
                    )
                    else -> null
                }
            }

            // Growth tabs are hosted by the promos module
            "growth", "offers", "promos", "ads" -> {
                // Only offers looks at the sub-action; for example offers/offer-config opens
                // OfferConfigFragment and an unknown sub-action falls back to OffersHomeFragment.
                val legacyTabName =
                    when (action) {
                        "offers" -> {
                            when (StringUtils.getSubAction(uri)) {
                                "offer-config" -> "OfferConfigFragment"
                                "promo-create" -> "CreatePromoFragment"
                                "offer-config-v2" -> "OfferConfigV2Fragment"
                                "offer-preview-v2" -> "OfferPreviewV2Fragment"
                                "track-approval" -> "GrowthApprovalTrackingFragment"
                                else -> "OffersHomeFragment"
                            }
                        }
                        "ads" -> "AdsDiyHomeFragment"
                        "growth" -> "growthhomefragment"
                        else -> null
                    }

                val promosNavigator = promosModule
                if (promosNavigator != null) {
                    // The fragment name is passed through getTagName before being handed to the
                    // promos navigator.
                    val fragmentTag = StringUtils.getTagName(legacyTabName)
                    // The caller's bundle is reused and modified in place when present; either way
                    // the tab opens outside bottom-tab mode and carries the Uri.
                    val arguments = bundle ?: Bundle()
                    arguments.putBoolean("is_bottom_tab_mode", false)
                    arguments.putParcelable("deeplink", uri)
                    promosNavigator.createFragment(fragmentTag, arguments)
                } else {
                    // Without the promos navigator the growth tabs resolve to nothing and the link
                    // ends as unsupported.
                    null
                }
            }

            else -> null
        }
    }
}
