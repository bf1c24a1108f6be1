/*
 * Shows a diagnostic checklist of device and app settings in three sections: notifications, system
 * and IVR calls. refreshOptions probes each setting and, for each one, asks the ViewModel for a
 * row with a success badge or an error badge. It publishes the assembled list into the ViewModel
 * state, and a collector started in onViewCreated hands each emitted list to the adapter. Row taps
 * come back through onItemClick, which routes on the row's code string to a deep link, a test
 * notification, an app restart or a details screen. The checklist is rebuilt on every resume and
 * whenever a fragment result arrives under the update key.
 */
package com.application.services.partner.screens.troubleshoot

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.AlertManager
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.ActionItem
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppRestartHelper
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.BgStartPermissionHelper
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements ListItemListener, and the list renderers are built with this fragment, which is how
 * taps reach onItemClick and onItemAction.
 */
class TroubleShootFragment :
    BaseFragment(R.layout.fragment_trouble_shoot),
    ListItemListener {

    companion object {
        fun newInstance(): TroubleShootFragment {
            return TroubleShootFragment()
        }
    }

    /**
     * Created on first use; refreshOptions only asks it whether an auto-start intent exists for
     * the device, and hides the auto-start row when none does.
     */
    private val permissionHelper by lazy { BgStartPermissionHelper() }
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it refers to views only while the view
     * hierarchy exists; it is always read with a null-safe call.
     */
    private var binding: MultiLayoutBinding? = null
    /**
     * Lazy, so the ViewModel is fetched on first access, which needs an attached fragment because
     * of requireContext; it is scoped to this fragment, so it outlives view recreation and keeps
     * the list state between rebuilds.
     */
    private val viewModel: TroubleShootViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        )[TroubleShootViewModel::class.java]
    }
    /**
     * Every model that refreshOptions puts in the list must be handled by one of these four
     * renderers: titles, spacers, separators or two-text-icon rows.
     */
    private val adapter by lazy {
        ListAdapter(
            listOf(
                TitleVR(this),
                SpaceVR(),
                LineSeparatorVR(),
                TwoTextIconVR(this@TroubleShootFragment),
            )
        )
    }
    /**
     * Ignores the request key and bundle; any result delivered under the key it is registered for
     * simply rebuilds the checklist.
     */
    private val resultListener =
        FragmentResultListener { _, _ ->
            refreshOptions()
        }

    override fun onDestroyView() {
        binding = null
        // Removed from the activity's fragment manager, because that is where onItemClick
        // registers it rather than on this fragment's own manager.
        activity?.supportFragmentManager?.clearFragmentResultListener("update_troubleshoot_options")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on each resume makes the checklist pick up settings that changed while the
        // screen was in the background.
        refreshOptions()
    }

    /**
     * Builds the whole list from scratch on each call and then publishes it, so nothing from an
     * earlier build survives. A passing check gets a success badge and no code. A failing check
     * gets an error badge, an info action and a code that onItemClick routes on. Because it calls
     * requireContext and requireActivity, it must only run while the fragment is attached.
     */
    fun refreshOptions() {
        // newList collects the finished sections in display order; each section is a title, its
        // rows and a trailing spacer.
        val newList = mutableListOf<ListItem>()
        val notifList = mutableListOf<ListItem>()
        notifList.addAll(
            if (AppUtils.isAppIgnoringBatteryOptimizations()) {
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.battery_optimisations_disabled),
                    badgeData = viewModel.successIcon
                )
            } else {
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.battery_permission_not_given),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "battery_optimisation"
                )
            }
        )
        // Kept in a variable because the test notification row further down also picks its form
        // from it.
        val notificationEnabled =
            NotificationHelper.getInstance(requireContext()).areNotificationsEnabled()
        if (notificationEnabled) {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.notifications_enabled),
                    badgeData = viewModel.successIcon
                )
            )
        } else {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.notifications_disabled),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "notification_settings"
                )
            )
        }
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(requireActivity())
        // Any result other than SUCCESS counts as unavailable.
        val hasGoogleApiAvailable = resultCode == ConnectionResult.SUCCESS

        if (!hasGoogleApiAvailable) {
            // Logged on every rebuild while Play services stay unavailable, so it can fire on each
            // resume. The third value is the result code when it is one of the four listed codes,
            // and the text null otherwise. For example, SERVICE_DISABLED sends its number, while
            // any other failure code sends null.
            AnalyticsEvent2(
                "play_services_na",
                AppPreferences.getResId(),
                resultCode.takeIf {
                    it in listOf(
                        ConnectionResult.SERVICE_MISSING,
                        ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                        ConnectionResult.SERVICE_DISABLED,
                        ConnectionResult.SERVICE_INVALID
                    )
                }.toString(),
            ).send()
        }

        notifList.addAll(
            if (hasGoogleApiAvailable) {
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.google_play_services_installed),
                    badgeData = viewModel.successIcon
                )
            } else {
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.google_play_services),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "google_play_services"
                )
            }
        )

        // Reads the app's own order notification preference, not the system notification setting
        // checked above.
        if (AppPreferences.isOrderNotificationsEnabled()) {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.order_notifications_enabled),
                    badgeData = viewModel.successIcon
                )
            )
        } else {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.order_notifications_are_disabled),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "order_notification"
                )
            )
        }

        if (AppPreferences.isRingEnabledSilentMode()) {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.ring_in_silent_mode_is_enabled),
                    badgeData = viewModel.successIcon
                )
            )
        } else {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.ring_in_silent_mode_is_disabled),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "ring_in_silent"
                )
            )
        }

        val audioManager =
            MerchantApp.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The maximum comes from the music stream, while the stored volume comes from the
        // ring_volume preference.
        val maxRingerVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // A missing or negative stored value falls back to half the maximum, which then passes the
        // check below. Example: with a maximum of 15, half is 7 by integer division. A stored 7
        // passes, a stored 6 fails, and a missing value (-1) becomes 7 and passes.
        val ringVolume = AppPreferences.getPreferenceInt("ring_volume", -1).takeIf { it >= 0 }
            ?: (maxRingerVolume / 2)

        if (ringVolume >= maxRingerVolume / 2) {
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.volume_more_than_50),
                    badgeData = viewModel.successIcon
                )
            )
        } else {
            // The failing volume row reuses the ring_in_silent code, so tapping it takes the same
            // path in onItemClick as the silent-mode row.
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.volume_less_than_50),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "ring_in_silent"
                )
            )
        }

        // A remote flag gates the test notification row. With notifications on, tapping the row
        // sends a test. With notifications off, the row carries the notification_settings code and
        // a subtitle, so tapping it opens the details screen for that type instead.
        if (RemoteConfig.getBoolean("is_test_notification_trouble_shoot_feature_enabled")) {
            if (notificationEnabled) {
                notifList.addAll(
                    viewModel.buildTroubleShootItems(
                        title = ResourceUtils.getString(R.string.send_a_test_notification),
                        actionData = viewModel.infoIcon,
                        code = "send_test_notification"
                    )
                )
            } else {
                notifList.addAll(
                    viewModel.buildTroubleShootItems(
                        title = ResourceUtils.getString(R.string.send_a_test_notification),
                        badgeData = viewModel.errorIcon,
                        actionData = viewModel.infoIcon,
                        code = "notification_settings",
                        subTitle = ResourceUtils.getString(R.string.click_here_to_enable_notifications)
                    )
                )
            }
        }

        // auto start
        if (permissionHelper.getAutoStartIntent(requireContext()) != null) {
            // Listed only when an auto-start intent exists for this device; the row has an action
            // but no badge.
            notifList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.auto_start_rationale),
                    actionData = viewModel.infoIcon,
                    code = "auto_start_permission"
                )
            )
        }

        // Drops a trailing separator so the section's last row is not followed by a divider before
        // the spacer.
        if (notifList.lastOrNull() is LineSeparatorData) {
            notifList.removeAt(notifList.lastIndex)
        }
        val notificationItemList = notifList.toList()
        // The title, rows and spacer are added only when the section has at least one row.
        notificationItemList.takeIf { it.isNotEmpty() }?.let {
            val title = TitleData(
                title = TextData(
                    text = ResourceUtils.getString(R.string.title_notifications),
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                    fontWeight = 600
                )
            ).apply {
                layoutConfigData = LayoutConfigData().apply { false }
            }
            newList.add(title)
            newList.addAll(it)
            newList.add(
                SpaceVRModel(
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            )
        }

        // system
        val systemList = mutableListOf<ListItem>()

        // Throws ClassCastException if the host activity is not a BaseActivity.
        val act = requireActivity() as BaseActivity
        // bg data restriction
        var isBgRestricted = false
        // The metered-network data restriction is read only on API 24 and above; on older versions
        // it stays false and the passing row is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connMgr =
                act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Both conditions must hold, so an unmetered active network never counts as restricted
            // here, even when background data restriction is on.
            isBgRestricted =
                connMgr.isActiveNetworkMetered && connMgr.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }
        if (isBgRestricted) {
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.disable_bg_restrictions),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "background_data_restricted"
                )
            )
        } else {
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.enable_bg_restrictions),
                    badgeData = viewModel.successIcon,
                )
            )
        }
        // bg restriction
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // App background restriction is read only on API 28 and above; below that, the section
            // has no row for it at all.
            val activityManager =
                requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val isRestricted = activityManager.isBackgroundRestricted
            if (isRestricted) {
                systemList.addAll(
                    viewModel.buildTroubleShootItems(
                        title = ResourceUtils.getString(R.string.background_restrictions_enabled),
                        badgeData = viewModel.errorIcon,
                        actionData = viewModel.infoIcon,
                        code = "background_restrictions"
                    )
                )
            } else {
                systemList.addAll(
                    viewModel.buildTroubleShootItems(
                        title = ResourceUtils.getString(R.string.background_restrictions_disabled),
                        badgeData = viewModel.successIcon
                    )
                )
            }
        }

        // overlay permission
        if (!AppUtils.canDrawOverlays(requireContext())) {
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.overlay_permission),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "overlay_permission"
                )
            )
        } else {
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.overlay_permission_granted),
                    badgeData = viewModel.successIcon
                )
            )
        }

        // This check and the cloned-app check below add a row only when they fail; there is no
        // passing row for them.
        if (!AppUtils.isInstalledFromPlayStore(requireContext())) {
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.troubleshoot_sideload_apk_title),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "side_loaded_apk"
                )
            )
        }

        val isCloneApp = AppUtils.isModifiedEnvironment(requireActivity())
        if (isCloneApp) {
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.troubleshoot_cloned_app_title),
                    badgeData = viewModel.errorIcon,
                    actionData = viewModel.infoIcon,
                    code = "cloned_app"
                )
            )
        }

        // android 7.0 or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // The condition includes API 24 itself, so devices on exactly Android 7.0 also get
            // this row; the row has an error badge but no action or code.
            systemList.addAll(
                viewModel.buildTroubleShootItems(
                    title = ResourceUtils.getString(R.string.upgrade_android_experience),
                    badgeData = viewModel.errorIcon
                )
            )
        }

        // Added unconditionally as the system section's last row.
        systemList.addAll(
            viewModel.buildTroubleShootItems(
                title = ResourceUtils.getString(R.string.restart_the_app),
                actionData = viewModel.infoIcon,
                code = "restart_app"
            )
        )

        // Same trailing-separator trimming as in the notifications section.
        if (systemList.lastOrNull() is LineSeparatorData) {
            systemList.removeAt(systemList.lastIndex)
        }
        val systemItemList = systemList.toList()
        if (systemItemList.isNotEmpty()) {
            val title = TitleData(
                title = TextData(
                    text = ResourceUtils.getString(R.string.system),
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                    fontWeight = 600
                )
            ).apply {
                layoutConfigData =
                    LayoutConfigData().apply { notificationItemList.isNotEmpty() }
            }
            newList.add(title)
            newList.addAll(systemItemList)
            newList.add(
                SpaceVRModel(
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            )
        }

        // ivr calls
        val ivrList = mutableListOf<ListItem>()
        // The IVR section holds one unconditional row; tapping it opens the important-contacts
        // deep link.
        ivrList.addAll(
            viewModel.buildTroubleShootItems(
                title = ResourceUtils.getString(R.string.verify_order_reminder_phone_numbers),
                actionData = viewModel.infoIcon,
                code = "order_reminder_calls"
            )
        )
        val ivrItemList = ivrList.toList()
        if (ivrItemList.isNotEmpty()) {
            val title = TitleData(
                title = TextData(
                    text = ResourceUtils.getString(R.string.ivr_calls),
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                    fontWeight = 600
                )
            ).apply {
                layoutConfigData =
                    LayoutConfigData().apply { ivrItemList.isNotEmpty() }
            }
            newList.add(title)
            newList.addAll(ivrItemList)
            newList.add(
                SpaceVRModel(
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            )
        }
        val completedNewList = newList.toList()
        // Publishes a snapshot through update; the stateFlow collector started in onViewCreated
        // then submits uiList to the adapter.
        viewModel.state.update { existingState ->
            existingState.copy(uiList = completedNewList)
        }
    }

    /**
     * Looks up each required view by hand and fails fast with a NullPointerException naming the
     * missing id. It then sets up the list, the toolbar, the alert observer and the state
     * collector, and logs a screen impression.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resRowSeparator = view.findViewById<View>(R.id.resRowSeparator)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.resRowSeparator)
            )
        val resRvTroubleShoot = view.findViewById<RecyclerView>(R.id.rvTroubleShoot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvTroubleShoot)
            )
        val resToolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        // Assumes the layout's root view is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = MultiLayoutBinding(root, resRowSeparator, resRvTroubleShoot, resToolbar, 2)
        resRvTroubleShoot.setHasFixedSize(true)
        resRvTroubleShoot.layoutManager = LinearLayoutManager(
            requireContext()
        )
        resRvTroubleShoot.adapter = adapter
        // The toolbar is stored as tertiaryView and cast back here; its navigation button pops
        // this screen off the parent back stack.
        binding?.let {
            (it.tertiaryView as Toolbar?)?.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        // Observe AlertManager events
        AlertManager.alertEvents.observe(viewLifecycleOwner) { alertEvent ->
            if (alertEvent is AlertEvent.TestNotificationEvent) {
                // Observation stops with viewLifecycleOwner, but the handling itself runs in the
                // ViewModel's scope, so it is not cancelled if the view is destroyed partway
                // through.
                viewModel.viewModelScope.launch {
                    viewModel.onTestNotificationReceived()
                }
            }
        }
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts collection on each
            // return to STARTED, so the current state is resubmitted when the screen comes back.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { uiState ->
                    context?.let {
                        // Runs on every state emission, including ones that only change uiList,
                        // and passes whatever take() yields for the error message, or null when
                        // there is none.
                        ViewUtils2.showColoredToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            uiState.errorMessage?.take()
                        )
                    }
                    // The adapter receives the full rebuilt list each time, never a partial
                    // update.
                    uiState.uiList.let { items -> adapter.submitList(items) }
                }
            }
        }
        // Logged once per view creation, after all listeners and collectors are in place.
        AnalyticsEvent2(
            "screen_impression",
            "troubleshoot_page",
            AppPreferences.getResId(),
        ).send()
    }

    /**
     * This screen acts only on whole-row taps in onItemClick; button tags are not used.
     */
    override fun onItemAction(item: ListItem, position: Int, buttonActionTag: String?) {
        // no implementation
    }

    /**
     * Only ActionItem rows react; titles, spacers and separators are ignored. The item id is the
     * code set in refreshOptions, and every ActionItem tap is logged with that id after its branch
     * runs.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is ActionItem -> {
                val tag = item.id
                when (tag) {
                    "order_reminder_calls" -> {
                        (activity as? DeepLinkHandler)?.let {
                            PartnerUtils.navigateToDeepLink(
                                it,
                                UriUtils.parseUri("partner-app://important-contacts")
                            )
                        }
                    }

                    "order_notification" -> {
                        // Registers for the update key before leaving, so a result sent back under
                        // that key rebuilds the checklist. The registration is tied to the view
                        // lifecycle and replaces any earlier listener for the same key.
                        activity?.supportFragmentManager
                            ?.setFragmentResultListener(
                                "update_troubleshoot_options",
                                viewLifecycleOwner,
                                resultListener
                            )
                        (activity as? DeepLinkHandler)?.let {
                            PartnerUtils.navigateToDeepLink(
                                it,
                                UriUtils.parseUri("partner-app://notifications")
                            )
                        }
                    }

                    "send_test_notification" -> {
                        // Sends the test in the ViewModel's scope; its arrival is reported
                        // separately through the TestNotificationEvent observed in onViewCreated.
                        viewModel.viewModelScope.launch {
                            viewModel.sendTestNotification()
                        }
                    }

                    "ring_in_silent" -> {
                        // Same registration and destination as the order_notification branch; both
                        // the silent-mode row and the low-volume row reach it.
                        activity?.supportFragmentManager
                            ?.setFragmentResultListener(
                                "update_troubleshoot_options",
                                viewLifecycleOwner,
                                resultListener
                            )
                        (activity as? DeepLinkHandler)?.let {
                            PartnerUtils.navigateToDeepLink(
                                it,
                                UriUtils.parseUri("partner-app://notifications")
                            )
                        }
                    }

                    "restart_app" -> {
                        // Restarts the app; the tap is still logged by the analytics call below
                        // this when block.
                        AppRestartHelper.restartApp(requireContext(), false)
                    }

                    else -> {
                        // Every other code, such as battery_optimisation or overlay_permission,
                        // opens the details screen with that code as its troubleshoot_type
                        // argument. A null or blank id opens nothing.
                        val troubleshootType = tag?.takeIf { it.isNotBlank() }
                        troubleshootType?.let {
                            val fragment = TroubleshootDetailsFragment()
                            val args = Bundle()
                            args.putString("troubleshoot_type", it)
                            fragment.arguments = args
                            showFragment(fragment)
                        }
                    }
                }
                // Sent for every ActionItem tap, with the tag as it stands, even when the tag is
                // null or no branch navigated.
                AnalyticsEvent2(
                    "troubleshoot_item_tap",
                    "troubleshoot_page",
                    AppPreferences.getResId(),
                    tag
                ).send()
            }
        }
    }
}
