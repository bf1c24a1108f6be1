/*
 * Shows the notification settings screen as a list of renderer-driven rows and writes each switch
 * change back through NotificationsVM, putting the switch back when the write fails. The list
 * loads from getNotificationSettings when the view is created, and again when a
 * "phone_number_added" fragment result arrives. uiEvent can also push a list, and that path
 * scrolls to the row whose view type matches the scroll_to_view_type argument. Switch taps reach
 * onCheckChanged, which sends each change by SwitchVR.type to updateCommConfig, to the Bluetooth
 * permission or enable flow, or to updatePreference. onRetry posts an
 * "update_troubleshoot_options" result to the activity's fragment manager after Bluetooth and
 * order-notification changes.
 */
package com.application.services.partner.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.databinding.FragmentNotificationsBinding
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.troubleshoot.TroubleShootFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.NotificationsVM
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.NotificationPreference
import com.application.services.partner.ui.viewrenderers.NotificationPreferenceListener
import com.application.services.partner.ui.viewrenderers.NotificationPreferenceVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconTagRenderer
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.utils.AlertSoundManager
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.contracts.EnableBluetoothActivityContract
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.CheckChangeListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Passed as the listener to the renderers that take one, so switch toggles, row clicks and the
 * order-notification preference change all come back to this fragment.
 */
class NotificationsFragment : Fragment(), CheckChangeListener, NotificationPreferenceListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a safe call
     * and becomes a no-op while no view exists.
     */
    internal var binding: FragmentNotificationsBinding? = null
    /**
     * Created in onViewCreated through ViewModelFactory and scoped to this fragment; calls made
     * before then are skipped by the safe calls.
     */
    internal var viewModel: NotificationsVM? = null
    /**
     * Built in onViewCreated; rows such as the type 14 switch are found by searching its
     * currentList, so positions always refer to the last list that was submitted.
     */
    private var adapter: ListAdapter? = null
    /**
     * Read once from the arguments. It is null when there are no arguments and -1 when the key is
     * absent, because newInstance only puts the key for a non-null value; with -1 the uiEvent
     * scroll search looks for view type -1.
     */
    internal val scrollToViewType by lazy {
        arguments?.getInt("scroll_to_view_type", -1)
    }
    /**
     * Registered when the fragment is constructed, as activity result launchers must be. After the
     * system enable prompt returns it always posts the troubleshoot result through onRetry, and it
     * stores the Bluetooth preference as on only if the default adapter now reports enabled.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(EnableBluetoothActivityContract()) {
            onRetry()
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
                updateBluetoothToggle(true)
            }
        }
    /**
     * Built lazily on first use, from the API 31+ branch of onCheckChanged, from the retry dialog,
     * or from onRequestPermissionsResult. It requests both Bluetooth runtime permissions under
     * request code 101, with a rationale and a settings path.
     */
    private val bluetoothPermissionHelper: Lazy<PermissionManager> = lazy {
        PermissionManager.PermissionRequestBuilder(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ).apply {
            requestCode = 101
            showRationale = true
            showSettings = true
        }.build()
    }

    /**
     * Hands every permission result to the Bluetooth helper, and the status it returns picks the
     * outcome: 0 stores the Bluetooth preference as on, 1 offers to ask again, 2 offers the app
     * settings screen. Any other status changes nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Looked up before the result is handled, so the write and both dialogs' dismiss listeners
        // use the same position. It is null if the adapter is not set yet and -1 if the list has
        // no type 14 switch.
        val bluetoothToggleIndex = adapter?.currentList?.indexOfFirst {
            it is SwitchVR && it.type == 14
        }

        val permissionResult =
            bluetoothPermissionHelper.value.handleResult(this, requestCode, grantResults)
        // The switch's data is used as the preference key. If the row is gone or its data is not a
        // String, nothing is written.
        if (permissionResult.status == 0 && bluetoothToggleIndex != null) {
            bluetoothToggleIndex.takeIf { it >= 0 }?.let { index ->
                (adapter?.currentList?.getOrNull(index) as? SwitchVR)?.let { item ->
                    (item.data as? String)?.let { key ->
                        updatePreference(key, index, true, item)
                    }
                }
            }
        }

        // Offer to request the permission again
        if (permissionResult.status == 1) {
            // Without a context no dialog can be built, so this returns from the whole method.
            val ctx = context ?: return
            val title = ResourceUtils2.getString(R.string.bluetooth_permission)
            val message = ResourceUtils2.getString(R.string.allow_bluetooth)
            // Below STARTED the dialog is not shown, so neither button nor the row rebind runs for
            // this result.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                BoxDialog(ctx, title, message).apply {

                    setPositiveButton(ResourceUtils2.getString(R.string.allow), null) {
                        // Asks again through the same helper, so the new answer comes back into
                        // this method.
                        bluetoothPermissionHelper.value.request(this@NotificationsFragment)
                    }
                    setNegativeButton(ResourceUtils2.getString(R.string.deny), null) {
                        activity?.let {
                            ViewUtils2.showLongToast(
                                context = it,
                                message = ResourceUtils2.mContext.resources.getString(R.string.bluetooth_permission_denied)                   )
                        }
                    }
                    // Rebinds the Bluetooth row on any dismissal, so the switch is redrawn from
                    // its list item whichever button was used.
                    setOnDismissListener {
                        bluetoothToggleIndex?.let {
                            if (it >= 0) adapter?.notifyItemChanged(it)
                        }
                    }
                    show()
                }
            }
        }
        // Offer to open the app settings
        if (permissionResult.status == 2) {
            val ctx = context ?: return
            val title = ResourceUtils2.getString(R.string.bluetooth_permission)
            val message = ResourceUtils2.getString(R.string.allow_bluetooth)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                BoxDialog(ctx, title, message).apply {
                    setPositiveButton(ResourceUtils2.getString(R.string.allow), null) {
                        val intent =
                            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // Builds a package: URI from the activity's package name, so the system
                        // opens this app's own details page.
                        intent.data = Uri.parse("package:${activity?.packageName}")
                        activity?.startActivity(intent)
                        activity?.let {
                            ViewUtils2.showLongToast(
                                context = it,
                                message = ResourceUtils2.mContext.resources.getString(R.string.bluetooth_permission_allow),
                            )
                        }
                    }
                    setNegativeButton(ResourceUtils2.getString(R.string.deny), null) {
                        activity?.let {
                            ViewUtils2.showLongToast(
                                context = it,
                                message = ResourceUtils2.mContext.resources.getString(R.string.bluetooth_permission_denied)

                            )
                        }
                    }
                    setOnDismissListener {
                        bluetoothToggleIndex?.let {
                            if (it >= 0) adapter?.notifyItemChanged(it)
                        }
                    }
                    show()
                }
            }
        }

    }


    companion object {
        /**
         * Builds the argument bundle from source with createStringBundle, and the fragment later
         * reads it back as "source". scroll_to_view_type is added only for a non-null value.
         */
        fun newInstance(scrollToViewType: Int?, source: String?): NotificationsFragment {
            val fragment = NotificationsFragment()
            val bundle = RemoteConfigCallbacks.createStringBundle("source", source)
            scrollToViewType?.let { bundle.putInt("scroll_to_view_type", it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, including a return from the back stack, with the source
        // argument and the analytics id.
        AnalyticsEvent(
            "manage_notifications_impression",
            arrayOf(arguments?.getString("source"), AppPreferences.getAnalyticsId())
        ).send()
        binding?.toolbar?.navigationIcon = ResourceUtils2.mContext.resources.getDrawable(
            R.drawable.ic_back_arrow,
            ResourceUtils2.mContext.theme
        )
        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }

        val factory = ViewModelFactory(requireContext())
        // Scoped to this fragment, so the same NotificationsVM outlives view recreation while the
        // adapter and renderers are rebuilt.
        viewModel = ViewModelProvider(this, factory).get(NotificationsVM::class.java)

        val listRv = binding?.listRv
        listRv?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each renderer draws one kind of ListItem. Those given this fragment report their events
        // to its listener methods, and NotificationPreferenceVR also receives lifecycleScope.
        val renderers = arrayListOf(
            SwitchIconTagRenderer(this@NotificationsFragment),
            ButtonVR(this@NotificationsFragment),
            TitleVR(this@NotificationsFragment),
            SimpleTextViewVR(this@NotificationsFragment),
            SpaceVR(),
            NotificationPreferenceVR(this@NotificationsFragment, lifecycleScope)
        )
        adapter = ListAdapter(renderers)
        // Lets RecyclerView skip resizing itself when items change.
        listRv?.setHasFixedSize(true)
        listRv?.adapter = adapter

        // A second source of list data besides getNotificationSettings; only this SUCCESS branch
        // scrolls to the requested row.
        viewModel?.uiEvent?.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.LOADING -> {
                    binding?.notificationProgressBar?.visibility = View.VISIBLE
                }

                Resource.ResourceStatus.ERROR -> {
                    binding?.notificationProgressBar?.visibility = View.GONE
                    resource.message?.takeIf { it.isNotBlank() }?.let {
                        context?.let { ctx ->
                            ViewUtils2.showToast(
                                context = ctx,
                                message = it
                            )
                        }
                    }
                }

                Resource.ResourceStatus.SUCCESS -> {
                    binding?.notificationProgressBar?.visibility = View.GONE
                    // A SUCCESS whose data is not a List leaves the current list unchanged.
                    val vtFlow = resource.data as? List<ListItem> ?: return@observe
                    // The scroll runs in the submitList commit callback, after the new list is
                    // applied, so currentList indices match what is on screen.
                    adapter?.submitList(vtFlow) {
                        if (scrollToViewType != null) {
                            val index =
                                adapter?.currentList?.indexOfFirst { it.getViewType() == scrollToViewType }
                            // For a match at index 3 in a 10-item list, index 5 is scrolled to the
                            // top with offset 0. For a match at index 8, 10 is not less than 10,
                            // so index 8 itself goes to the top.
                            index?.takeIf { it >= 0 }?.let {
                                (binding?.listRv?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                                    if (it + 2 < adapter?.itemCount ?: 0) it + 2 else it,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the listener is removed with the view and registered
        // again on the next onViewCreated; each result reloads the settings.
        parentFragmentManager.setFragmentResultListener("phone_number_added", viewLifecycleOwner) { _, _ ->
            observeViewState()
        }

        // Initial load. Each call observes whatever getNotificationSettings returns at that time.
        observeViewState()
    }

    /**
     * First picks an analytics label or a metric operation type from the switch type. Then it acts
     * by type: 7 goes to updateCommConfig, 14 to the Bluetooth flow, and every other type to
     * updatePreference with the switch's data as the key. Items that are not SwitchVR are ignored.
     */
    override fun onCheckChanged(
        buttonView: CompoundButton,
        position: Int,
        isChecked: Boolean,
        listItem: ListItem
    ) {
        // At most one of these is set. Types 4, 5, 6 and 10 get a label; 14 and 15 get an
        // operation type; other types leave both null.
        var subLabel: String? = null
        var operationType: MerchantAppMetric.OperationType? = null

        (listItem as? SwitchVR)?.type?.let { id ->
            when (id) {
                4 -> {
                    subLabel = "ratings_notifications_toggle_tap"
                }

                5 -> {
                    subLabel = "reviews_notifications_toggle_tap"
                }

                6 -> {
                    subLabel = "rider_notifications_toggle_tap"
                }

                10 -> {
                    subLabel = "order_acceptance_email_notification_toggle_tap"
                }

                14 -> {
                    operationType = MerchantAppMetric.OperationType.OPERATION_TYPE_AUTO_PRINT_KOT
                }

                15 -> {
                    operationType = MerchantAppMetric.OperationType.OPERATION_TYPE_LIVE_CUSTOMER_COMPLAINT
                }
            }
        }

        (listItem as? SwitchVR)?.let { item ->
            val id = item.type

            if (id == 7) {
                // The switch's data must be an Int to reach updateCommConfig, and the title text
                // is passed as that. If the data is not an Int, no update is made, but the
                // analytics event below is still sent.
                val comm = item.data
                val switchValue = comm as? Int
                val secCode = item.title
                if (switchValue != null) {
                    // type is 1 when turning on and 0 when off. Only ERROR is handled: the item's
                    // isChecked is flipped back and its row rebound, so the switch shows its
                    // previous state again, and a toast gives the reason.
                    viewModel?.updateCommConfig(
                        position = position,
                        isOn = isChecked,
                        type = if (isChecked) 1 else 0,
                        switchValue = switchValue,
                        that = secCode?.text.toString()
                    )?.observe(viewLifecycleOwner) { resource ->
                        if (resource.status == Resource.ResourceStatus.ERROR) {
                            item.isChecked = !isChecked
                            adapter?.notifyItemChanged(position)
                            ViewUtils2.showToast(
                                context = requireContext(),
                                message = resource.message ?: ResourceUtils2.mContext.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }

                // When the title is missing, secCode?.text.toString() yields the text "null",
                // because Kotlin's toString on a null receiver returns that.
                AnalyticsEvent(
                    "manage_notifications_toggle_tap",
                    arrayOf(
                        secCode?.text.toString(),
                        AppPreferences.getAnalyticsId(),
                        if (isChecked) "ON" else "OFF",
                        arguments?.getString("source"), comm?.toString()
                    )
                ).send()

            } else if (id == 14) {
                // Type 14 is the Bluetooth toggle. Turning it on never writes the preference
                // directly here. On API 31+ the write happens in onRequestPermissionsResult when
                // the helper returns 0. Below 31 it happens through updateBluetoothToggle when the
                // adapter is enabled, now or after the system prompt. Turning it off writes immediately and needs
                // no permission.
                if (isChecked) {
                    // API 31 made BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions, so
                    // only those versions go through the helper.
                    if (Build.VERSION.SDK_INT >= 31) {
                        bluetoothPermissionHelper.value.request(this)
                    } else {
                        // getDefaultAdapter returns null on a device with no Bluetooth hardware,
                        // which gets the required message instead.
                        val bt = BluetoothAdapter.getDefaultAdapter()
                        if (bt == null) {
                            ViewUtils2.showToast(
                                requireContext(),
                                ResourceUtils2.mContext.resources.getString(R.string.bluetooth_required_msg)
                             )
                        } else if (bt.isEnabled) {
                            // Already on, so the preference is stored as on right away, with no
                            // prompt.
                            updateBluetoothToggle(bt.isEnabled)
                        } else {
                            try {
                                // The launcher's callback stores the preference only when the
                                // system prompt leaves Bluetooth enabled.
                                enableBluetoothLauncher.launch(null)
                            } catch (e: ActivityNotFoundException) {
                                // Reached when no activity can handle the enable request; the
                                // preference stays unwritten.
                                ViewUtils2.showToast(
                                    requireContext(),
                                    ResourceUtils2.mContext.resources.getString(R.string.enable_bluetooth)
                                 )
                            }
                        }
                    }
                } else {
                    (item.data as? String)?.let { key ->
                        updatePreference(key, position, false, item)
                    }
                }

                // Sent for both directions and on every path, before any permission answer or
                // prompt returns, so value records the tap and not the stored outcome.
                MerchantAppMetric(
                    MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                    AppPreferences.getAnalyticsId(),
                    source = arguments?.getString("source"),
                    value = if (isChecked) "ON" else "OFF",
                    operationType = operationType
                ).send()

            } else {
                (item.data as? String)?.let { key ->
                    updatePreference(key, position, isChecked, item)
                }

                // Types with a label send that named AnalyticsEvent with ON or OFF. When subLabel
                // is null a MerchantAppMetric is sent instead, carrying type 15's operation type
                // or null.
                subLabel?.let {
                    AnalyticsEvent(
                        it,
                        arrayOf(AppPreferences.getAnalyticsId(), if (isChecked) "ON" else "OFF")
                    ).send()
                } ?: MerchantAppMetric(
                    MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                    AppPreferences.getAnalyticsId(),
                    source = arguments?.getString("source"),
                    value = if (isChecked) "ON" else "OFF",
                    operationType = operationType
                ).send()
            }
        }
    }

    /**
     * Finds the type 14 switch in the current list and writes isEnabled under its data key. With
     * no such row the index is -1, getOrNull returns null and nothing is written; before the
     * adapter exists nothing happens either.
     */
    fun updateBluetoothToggle(isEnabled: Boolean) {
        val bluetoothToggleIndex = adapter?.currentList?.indexOfFirst {
            it is SwitchVR && it.type == 14
        } ?: -1
        adapter?.currentList
            ?.getOrNull(bluetoothToggleIndex)
            ?.let { item ->
                (item as? SwitchVR)
                    ?.let { switchItem ->
                        (switchItem.data as? String)?.let { key ->
                            updatePreference(key, bluetoothToggleIndex, isEnabled, switchItem)
                        }
                    }

            }
    }

    /**
     * Writes the key through the view model and follows the returned LiveData for this one change.
     * On SUCCESS, five keys are also copied into local AppPreferences booleans under their own
     * local names; other keys are only written through the view model. On ERROR the item's
     * isChecked is set to the opposite of the requested value and the row rebound. The shared
     * progress bar shows during LOADING and hides on either result.
     */
    fun updatePreference(key: String, position: Int, isChecked: Boolean, item: SwitchVR) {
        viewModel?.updatePreference(key, isChecked)?.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    when (key) {
                        "rating.push.enabled" -> AppPreferences.putBoolean(
                            "rating_notifications_enabled",
                            isChecked
                        )

                        "reviews.push.enabled" -> AppPreferences.putBoolean(
                            "review_notifications_enabled",
                            isChecked
                        )

                        "rider.push.enabled" -> AppPreferences.putBoolean(
                            "rider_notifications_enabled",
                            isChecked
                        )

                        "auto_kot_print_enabled" -> AppPreferences.putBoolean("is_auto_print_kot_enabled", isChecked)

                        "live_complaint_push_enabled" -> AppPreferences.putBoolean("live_customer_complaint_notifications_pref_enabled", isChecked
                        )
                    }

                    // On success the toast shows the message carried by the BaseResponse.
                    context?.let {
                        ViewUtils2.showLongToast(
                            it,
                            (resource.data as BaseResponse?)?.message
                        )
                    }
                    binding?.notificationProgressBar?.visibility = View.GONE
                }

                Resource.ResourceStatus.ERROR -> {

                    item.isChecked = !isChecked
                    adapter?.notifyItemChanged(position)
                    context?.let {
                        val message = resource.message ?: ResourceUtils2.mContext.getString(R.string.something_went_wrong)
                        ViewUtils2.showLongToast(it, message)
                    }
                    binding?.notificationProgressBar?.visibility = View.GONE
                }

                Resource.ResourceStatus.LOADING -> {

                    binding?.notificationProgressBar?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the progress bar for any status except LOADING before the when runs, so the LOADING
     * branch needs no code. SUCCESS replaces the list without scrolling, because only the uiEvent
     * path reads scroll_to_view_type. ERROR shows a toast only for a non-blank message.
     */
    private fun observeViewState() {
        viewModel?.getNotificationSettings()?.observe(viewLifecycleOwner) { resource ->
            binding?.notificationProgressBar?.visibility = if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE

            when (resource.status) {
                Resource.ResourceStatus.LOADING -> {
                }

                Resource.ResourceStatus.SUCCESS -> {
                    adapter?.submitList(resource.data as List<ListItem>?) {

                    }
                }

                Resource.ResourceStatus.ERROR -> {
                    resource.message?.takeIf { it.isNotBlank() }?.let {
                        context?.let { ctx ->
                            ViewUtils2.showToast(
                                context = ctx,
                                message = it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles clicks by item class and then by type or id: RowContent type 6 opens the system
     * notification settings, the "trouble_shoot" title opens TroubleShootFragment, and ButtonData
     * type 7 opens ManageContactDetailsFragment. Opening a fragment needs the host activity to be
     * a BaseActivity.
     */
    override fun onItemClick(listItem: ListItem, position: Int) {
        when (listItem) {

            is RowContent -> {
                if (listItem.type == 6) AppUtils.openNotificationSettings(requireContext())
            }

            is TitleData -> {
                // The tap event below is sent even when the host is not a BaseActivity and nothing
                // opens.
                if (listItem.id == "trouble_shoot") {
                    (activity as? BaseActivity)?.let { activity ->
                        activity.openFragment(TroubleShootFragment())
                    }
                    AnalyticsEvent(
                        "event_trouble_shoot_page_tapped",
                        arrayOf(AppPreferences.getAnalyticsId())
                    ).send()
                }
            }

            is ButtonData -> {
                if (listItem.type == 7) {
                    (activity as? BaseActivity)?.openFragment(ManageContactDetailsFragment())
                }
            }
        }
    }

    /**
     * Item actions are ignored on this screen.
     */
    override fun onItemAction(listItem: ListItem, position: Int, action: String?) {
    }

    /**
     * Asks the user to confirm turning order notifications off, whatever the preference argument
     * holds. Each button writes order_notifications_enabled locally, sets the item's isChecked to
     * match, sends its own analytics event and rebinds the row.
     */
    override fun onPreferenceChanged(position: Int, preference: NotificationPreference) {

        val dialog = BoxDialog(
            context = requireContext(),
            title = ResourceUtils2.mContext.getString(R.string.confirm_disable_order_notif_title),
            subtitle = ResourceUtils2.mContext.getString(R.string.confirm_disable_order_notif_subtitle)
        )
        dialog.setCancelable(false)
        dialog.setPositiveButtonDefaults(
            title = ResourceUtils2.mContext.getString(R.string.yes_disable_notif),
            listener = object : BoxDialog.ClickListener {
                // Confirming also passes 0 and false to AlertSoundManager.updateAlertSettings and
                // then posts the troubleshoot result through onRetry.
                override fun onButtonClick(i: Int) {
                    AppPreferences.putBoolean("order_notifications_enabled", false)
                    preference.isChecked = false
                    AnalyticsEvent(
                        "order_notif_disable_confirm",
                        arrayOf(AppPreferences.getAnalyticsId())
                    ).send()

                    adapter?.notifyItemChanged(position)
                    AlertSoundManager.updateAlertSettings(dialog.context, 0, false)
                    onRetry()
                }
            }
        )
        dialog.setNegativeButtonDefaults(
            title = getString(R.string.cancel),
            listener = object : BoxDialog.ClickListener {
                override fun onButtonClick(i: Int) {
                    // Cancelling writes true back, so the stored value matches the switch, which
                    // is reset to on.
                    AppPreferences.putBoolean("order_notifications_enabled", true)
                    preference.isChecked = true
                    AnalyticsEvent(
                        "order_notif_disable_cancel",
                        arrayOf(AppPreferences.getAnalyticsId())
                    ).send()

                    adapter?.notifyItemChanged(position)
                }
            }
        )
        // Below STARTED the dialog is never shown and neither button runs, so this method writes
        // no preference.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) dialog.show()
    }

    /**
     * Posts operation_result -1 under "update_troubleshoot_options" on the activity's support
     * fragment manager, so it reaches listeners registered there rather than on this fragment's
     * parent manager. It is called after the Bluetooth enable prompt returns, after order
     * notifications are disabled, and whenever it is invoked as a listener callback.
     */
    override fun onRetry() {
        activity?.supportFragmentManager?.setFragmentResult(
            "update_troubleshoot_options",
            bundleOf(Pair("operation_result", -1))
        )
    }
}
