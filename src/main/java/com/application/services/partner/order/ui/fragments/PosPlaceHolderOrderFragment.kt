/*
 * Runs a point-of-sale orders placeholder tab that shows a title, message and image from
 * PosDetails, and can also show an embedded web page, an online/offline switch, a notification
 * bell and an app-update bar. onViewStubInflated does all the wiring: it binds the layout, gets an
 * activity-scoped PosOrderViewModel and observes its LiveData streams, and each handler writes
 * into the shared nullable binding. The online/offline switch takes its state from
 * AppPreferences.isDeliveryEnabled in refreshResStatusView, and the other handlers call that
 * method again after any status or data change. The binding is set to null in onDestroyView, so
 * every view access goes through safe calls.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.PosSettingsBinding
import com.application.services.partner.order.ui.OrderStateObserver
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.viewmodels.PosOrderViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.WobblingBellIcon
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.NPSListener
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.DashboardViewModel
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.FileChooserChromeClient
import com.application.services.partner.utils.NetworkLiveData
import com.application.services.partner.utils.WebViewClientImpl
import com.application.services.partner.utils.WebViewUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.zimageloader.ZImageLoader
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.databinding.AppUpdateBarBinding
import android.webkit.WebView
import android.widget.ImageView

/**
 * Besides being a tab, it acts as listener for NPS prompts, the status switch and the status
 * bottom sheet, so those components call back into it.
 */
class PosPlaceHolderOrderFragment : TabsBaseFragment(), NPSListener, CompoundButton.OnCheckedChangeListener, ResStatusToggleBottomSheet.ResStatusToggleListener {
    /**
     * Set in onViewStubInflated and set to null in onDestroyView; it is null before the view
     * exists and after it is destroyed.
     */
    var binding: PosSettingsBinding? = null
    /**
     * Comes from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity and survives this fragment's view.
     */
    var viewModel: PosOrderViewModel? = null

    private val notificationCentreViewModel : NotificationCentreViewModel by lazy {
        NotificationCentreViewModel.forActivity(requireActivity())
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
     * at all.
     */
    private val tabId : Int? by lazy {
        arguments?.getInt(TAB_ID_KEY)
    }

    private val dashboardViewModel: DashboardViewModel by lazy {
        DashboardViewModel.fromActivity(requireActivity())
    }

    /**
     * Null when the fragment is not attached at first access; because the value is lazy, that null
     * is then kept.
     */
    private val sharedViewModel: TabbedMainViewModel? by lazy {
        activity?.let { ViewModelProvider(it, ViewModelFactory(it)).get(TabbedMainViewModel::class.java) }
    }

    /**
     * Only reason, cta1Action, the time window and reopenTime are forwarded; the first goOffline
     * argument is always 0, and toggleType and itemPosition are not passed on.
     */
    override fun onGoOfflineConfirmed(toggleType:Int,itemPosition:Int, startTime: Int, endTime: Int, reason: String?,cta1Action: String?,reopenTime:String?) {
        viewModel?.goOffline(0, reason, cta1Action, startTime, endTime, reopenTime = reopenTime)
    }

    override fun getLayoutResId(): Int =
        R.layout.tab_pos_info_fragment

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        binding = PosSettingsBinding.bind(view)
        // The bell is shown only on the tab with id 1; an absent argument gives 0, so the bell is
        // hidden.
        binding?.notificationIcon?.visibility = if(tabId == 1) View.VISIBLE else View.GONE
        activity?.let {
            viewModel = ViewModelProvider(it, ExtraRiderViewModelFactory(MerchantApp.getInstance())).get(
                PosOrderViewModel::class.java)

            // infoData feeds handleDataChange, which fills the screen from PosDetails when
            // arguments do not already supply them.
            viewModel?.infoData?.observe(viewLifecycleOwner, Observer(::handleDataChange))
            viewModel?.currentTab?.observe(viewLifecycleOwner, Observer{
                handlePosStatusChange(it)
            })
            NetworkLiveData.observe(viewLifecycleOwner, OrderStateObserver(this, 3))
            viewModel?.secondaryLiveData?.observe(
                viewLifecycleOwner,
                this::handlePosOrderChange
            )
            viewModel?.statusLiveData?.observe(viewLifecycleOwner, this::handleStatusEvent)
            sharedViewModel?.navigationEvent?.observe(viewLifecycleOwner, this::handleNpsEvent)
            // Event values that are not NoContentViewStateData are cast to null before they reach
            // the observer.
            viewModel?.event?.observe(viewLifecycleOwner) { NoContentStateObserver(this)(it as? NoContentViewStateData) }

             // While the page loads the progress bar stays visible; handlePosOrderChange hides it
             // on a successful order load.
             if(hasWebViewUrl) {
                 binding?.posProgress?.visibility = View.VISIBLE
                 // hasWebViewUrl is true only for a non-empty URL, so the empty fallback is never
                 // used here.
                 val url = arguments?.getString(WEBVIEW_URL) ?: ""
                 WebViewUtils.setUpWebView(this, url, binding?.webView as? WebView, fileChooserHelper, webViewClient, null)
             }

            // Details passed in the arguments are bound at once; otherwise selecting the tab makes
            // the view model load them, and the result comes back through infoData.
            val posDetails = arguments?.getParcelable<PosDetails>(POS_DETAILS_KEY)
            if(posDetails != null) {
                bindPosDetails(posDetails)
            } else {
                // Shadows the lazy tabId and, for the same reason, is null only without arguments;
                // a missing key selects tab 0.
                val tabId = arguments?.getInt(TAB_ID_KEY)
                if (tabId != null) {
                    viewModel?.selectTab(tabId)
                }

            }
        }

        notificationCentreViewModel.unreadCount
            .observe(viewLifecycleOwner, Observer (::handleNotificationCountChanged))

        binding?.notificationIcon?.let {
            ViewUtils2.setOnClick(it) {
                onBellClicked()
            }
        }
        // The listener is registered before refreshResStatusView sets isChecked, so that
        // programmatic change also reaches onCheckedChanged, where the preference check filters it
        // out.
        binding?.statusToggleToggle2?.setOnCheckedChangeListener(this)
        // No effect unless statusToggleContainer is already visible.
        refreshResStatusView()

        binding?.offlineDetails?.let { offlineDetails ->
            ViewUtils2.setOnClick(offlineDetails) {
                // Sends the screen name, the outlet id, and DISABLED when the delivery toggle is
                // disabled in preferences, otherwise OFF.
                val values = arrayOf<String?>(
                    "pos_placeholder_screen",
                    AppPreferences.getResId(),
                    if(AppPreferences.isDisableDeliveryToggle()) "DISABLED" else "OFF"
                )

                AnalyticsEvent2("res_offline_view_details_tap",values).send()
                context?.let {
                    openDeepLink(it,"partnerapp-merchant://why-res-offline",null )
                }
            }
        }

        // A missing argument counts as false, which gives the nav drawer and app-update branch.
        showBackButton = arguments?.getBoolean(SHOW_BACK_BUTTON) ?: false
        if(showBackButton == true) {
            binding?.toolbar?.navigationIcon = ResourceUtils2.mContext.resources.getDrawable(R.drawable.ic_back_arrow, ResourceUtils2.mContext.theme)
            binding?.toolbar?.setNavigationOnClickListener {
                // Back navigation goes to the activity, so the activity's own back handling
                // applies.
                activity?.onBackPressed()
            }
        } else {
            binding?.navDrawerImage?.let { navDrawerImage ->
                navDrawerImage.visibility = View.VISIBLE
                ViewUtils2.setOnClick(navDrawerImage) {
                    (activity as? BaseActivity)?.apply {
                        openNavDrawer()
                    }
                }
            }
            // The update bar is set up only when preferences report an update, and only when the
            // host is a BaseActivity.
            if(AppPreferences.isAppUpdateAvailable()) {
                (activity as? BaseActivity)?.run {
                    (binding?.appUpdateBar as? AppUpdateBarBinding)?.root?.visibility = View.VISIBLE
                    // Looked up through the activity's view hierarchy, not through this fragment's
                    // binding.
                    findViewById<SushiButton>(R.id.updateAppBtn).let {
                        it.setTextColor(ContextCompat.getColor(this,R.color.sushi_teal_500))
                        it.setOnClickListener {
                            inAppUpdateManager?.startFlexibleUpdate(this, true)
                        }
                    }
                    // The owner is the fragment view, so this observer is removed when the fragment
                    // view is destroyed.
                    inAppUpdateManager?.state?.observe(this@PosPlaceHolderOrderFragment.viewLifecycleOwner,Observer {
                        it?.let {
                            // Each non-null state value is mapped to an InAppUpdateState and
                            // handled; null emissions are skipped.
                            handleInAppUpdateStateChange(InAppUpdateState.of(it))
                        }
                    })
                }
            } else {
                (binding?.appUpdateBar as? AppUpdateBarBinding)?.root?.visibility = View.GONE
            }
        }

    }

    /**
     * Nullable but assigned before use in onViewStubInflated, from the argument with a false
     * default.
     */
    var showBackButton: Boolean? = null

    /**
     * Redraws the online/offline switch from AppPreferences.isDeliveryEnabled, but only while its
     * container is visible, so calls before bindPosDetails shows it do nothing.
     */
    private fun refreshResStatusView() {
        binding?.apply {
            if(statusToggleContainer.visibility == View.VISIBLE) {
                toolbar?.title = ""
                // Read once before the post; the posted block uses this captured value, not a
                // fresh read.
                val isDeliveryEnabled = AppPreferences.isDeliveryEnabled()

                // The block runs on a later pass of the main loop; if the fragment has no view
                // yet, view is null and nothing is drawn.
                view?.post {
                    if (isDeliveryEnabled) {
                        statusToggleContainer.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.res_status_toggle_active_background
                        )
                        statusToggleTitle?.text = "ONLINE"
                        // Online state shows only the second switch; the first is hidden here, and
                        // the offline branch leaves it as it is.
                        statusToggleToggle1?.run {
                            visibility = View.GONE
                        }
                        val toggleThumb = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.toggle_thumb_min_height
                        )
                        statusToggleToggle2?.apply {
                            // Setting isChecked calls onCheckedChanged, which ignores it because
                            // the value matches the preference.
                            isChecked = true
                            setThumbDrawable(toggleThumb)
                            visibility = View.VISIBLE
                        }
                        statusToggleContainer.isSelected = true
                    } else {
                        statusToggleContainer.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.res_status_toggle_in_active_background
                        )
                        statusToggleTitle.text = "OFFLINE"
                        val toggleThumb = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.toggle_thumb_min_height_inverted
                        )
                        statusToggleToggle2?.run {
                            isChecked = false
                            setThumbDrawable(toggleThumb)
                            visibility = View.VISIBLE
                        }
                        statusToggleContainer.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * Handles only the file chooser's request code, so results for other requests are dropped
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == fileChooserHelper.requestCode) {
            fileChooserHelper.filePathCallback?.let {
                // parseResult returns null for a cancelled pick, which tells the WebView that no
                // file was chosen; the callback is then cleared so a stale one is not invoked on
                // the next result.
                it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                fileChooserHelper.filePathCallback = null
            }
        }
    }

    /**
     * Declared but not read or written anywhere else in this class.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Created on first use, when the web view is set up or when an activity result arrives.
     */
    private val fileChooserHelper: FileChooserChromeClient by lazy {
        FileChooserChromeClient(this)
    }

    private val webViewClient: WebViewClientImpl by lazy {
        WebViewClientImpl(WebViewFragmentListener(this))
    }

    /**
     * A request from the shared view model dismisses the NPS notification.
     */
    override fun onNpsRequested() {
        dismissNpsNotification()
    }

    override fun onNpsDismissed() { }

    /**
     * Records the dismissal in three places: the notification centre for the current outlet, NPS
     * state 1 in the shared view model, and a false show_nps_notification preference.
     */
    override fun dismissNpsNotification() {
        notificationCentreViewModel.markNpsSeen(AppPreferences.getResId())
        sharedViewModel?.updateNpsState(1)
        AppPreferences.storeBoolean("show_nps_notification", false)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Child NPS fragments report back to this fragment through the listener set here.
        if(childFragment is NPSFragment) {
            childFragment.listener = this
        }
    }

    /**
     * A change that matches the stored state is ignored, and a real change is deferred by posting
     * a ToggleRunnable to the switch's own queue.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // refreshResStatusView sets the switch to the outlet's state: only a change away from it is a request.
        if (isChecked != AppPreferences.isDeliveryEnabled()) buttonView?.let {
            it.post(ToggleRunnable(isChecked,this, 1))
        }
    }

    /**
     * False when there are no arguments, the URL key is missing, or its value is empty.
     */
    private val hasWebViewUrl : Boolean by lazy {
        arguments?.getString(WEBVIEW_URL)?.isNotEmpty() ?: false
    }

    /**
     * Sets the toolbar title from the details, then clears it if the status switch is to be shown,
     * because the switch takes the title's place.
     */
    private fun bindPosDetails(posDetails: PosDetails) {
        binding?.toolbar?.title = posDetails.title ?: ""

        if(viewModel?.showResStatusToggle == true) {
            binding?.toolbar?.title = ""
            // The container must be visible before refreshResStatusView, which does nothing while
            // it is hidden.
            binding?.statusToggleContainer?.visibility= View.VISIBLE
            refreshResStatusView()

        }


        ZImageLoader.loadImage(binding?.posInfoImage as? ImageView, posDetails.posEmptyImageUrl, 2, null, null, null)
        binding?.posMessage?.text = posDetails.posMessage ?: ""
        // The image is hidden when its URL is null or empty, even after loadImage has been called
        // with it.
        binding?.posInfoImage?.visibility = if(posDetails.posEmptyImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The impression event records the outlet id, whether a web page is shown, and the message
        // text.
        val values = arrayOf<String?>(
            AppPreferences.getResId(),
            hasWebViewUrl.toString(),
            posDetails.posMessage
        )
        AnalyticsEvent2("pos_order_page_impression", values).send()
    }

    /**
     * Each time the tab is reported as viewed the switch is redrawn, so it picks up delivery state
     * changed elsewhere.
     */
    override fun sendScreenView(index: Int) {
        super.sendScreenView(index)
        refreshResStatusView()

    }
    /**
     * A success with data binds the details; a success with null data makes the let return null,
     * so the elvis side runs and checks for an error.
     */
    private fun handleDataChange(resource: Resource<PosDetails>?) {
        resource?.takeIfSuccess()?.let {
            it.data?.let(::bindPosDetails)
        } ?: resource?.takeIfError()?.let {
            binding?.toolbar?.title = if(viewModel?.showResStatusToggle == true) "" else "POS orders"
            // The full-page message is shown only while the status switch container is gone;
            // otherwise the message is blank.
            binding?.posMessage?.text = if(binding?.statusToggleContainer?.visibility == View.GONE) ResourceUtils2.mContext.getString(R.string.pos_fullpage_message) else  ""
        }

        // The switch is redrawn after every emission, including loading and error states.
        if (viewModel?.showResStatusToggle == true) {
            refreshResStatusView()
        }

    }

    /**
     * Only REQUEST_CAN_REQUEST_NPS is acted on; all other navigation events are ignored here.
     */
    private fun handleNpsEvent(value: Pair<NavigationEvent, Any>) {
        when(value.first) {
            NavigationEvent.REQUEST_CAN_REQUEST_NPS -> {
                onNpsRequested()
            }
            else -> {}
        }
    }

    /**
     * Only success is handled: it hides the progress bar shown during web view setup, and loading
     * or error states leave it unchanged.
     */
    private fun handlePosOrderChange(resource: Resource<List<Order>>?) {
        resource?.takeIfSuccess()?.let {
            binding?.posProgress?.visibility = View.GONE
        }

    }

    /**
     * On success the progress bar is hidden only when there is no web view; with a web view, order
     * data hides it instead.
     */
    private fun handleStatusEvent(resource: Resource<Pair<Int, ResStatusToggleResponse?>>?) {

        resource?.takeIfSuccess()?.let {
            if(viewModel?.showResStatusToggle == true) {
                refreshResStatusView()
            }
            if (!hasWebViewUrl) {
                binding?.posProgress?.visibility = View.GONE
            }
        }

        // Runs for every emission, including errors, so the switch falls back to the stored
        // preference after a failed toggle.
        refreshResStatusView()
    }

    /**
     * Length 0 gives a white root background, and any other length a transparent one; a null value
     * changes nothing.
     */
    private fun handlePosStatusChange(value: TabEvent?) {
        binding?.apply {
            value?.run {
                if(length == 0) {
                    rootLayout.background = ColorDrawable(android.graphics.Color.WHITE)
                } else {
                    rootLayout.background = ColorDrawable(android.graphics.Color.TRANSPARENT)
                }
            }

        }
    }

    /**
     * The pulse is stopped before the dialog opens, so the bell no longer pulses after the user
     * has looked.
     */
    private fun onBellClicked() {
        hideWobblingBell()
        NotificationCentreDialog().show(childFragmentManager)
    }

    private fun hideWobblingBell() {
        (binding?.notificationIcon as? WobblingBellIcon)?.setPulsing(false)
    }

    /**
     * A null count is shown as 0.
     */
    private fun handleNotificationCountChanged(notificationCount: Int?) {
        (binding?.notificationIcon as? WobblingBellIcon)?.setNotificationCount(notificationCount ?: 0)
    }


    /**
     * Drives the update bar from the update state, using the activity's progress bar and update
     * button; nothing happens unless the host is a BaseActivity.
     */
    private fun handleInAppUpdateStateChange(updateState : InAppUpdateState ) {
        (activity as? BaseActivity)?.apply {
            when(updateState) {
               is InAppUpdateState.Init -> {
                 // update not required
               }
               is InAppUpdateState.InstallSuccess -> {
                progressHorizontal?.run {
                    visibility = View.GONE
                }
                   // On a successful install the device vibrates and the whole update bar is
                   // hidden.
                   ViewUtils2.vibrate(updateBtn)
                   (binding?.appUpdateBar as? AppUpdateBarBinding)?.root?.visibility = View.GONE
               }
               is InAppUpdateState.InstallError -> {
                progressHorizontal?.run {
                    visibility = View.GONE
                }
               }
                is InAppUpdateState.Progress -> {
                progressHorizontal?.run {
                    // The progress value is truncated to an Int for the bar.
                    progress = updateState.progress.toInt()
                    progressTintList = ColorStateList.valueOf(ContextCompat.getColor(ResourceUtils2.mContext,R.color.sushi_teal_500))
                    visibility = View.VISIBLE
                }
                }
                is InAppUpdateState.ProgressStarted -> {
                 progressHorizontal?.run {
                     // A new download starts the bar from 0 in the teal tint, the same as later
                     // progress updates.
                     progress = 0
                     progressTintList = ColorStateList.valueOf(ContextCompat.getColor(ResourceUtils2.mContext,R.color.sushi_teal_500))
                     visibility = View.VISIBLE
                 }
                }
               is InAppUpdateState.RequestInstall -> {
                // When install is requested, the button is swapped for the progress bar and the
                // update manager is cleared.
                updateBtn?.run {
                    visibility = View.GONE
                }
                   progressHorizontal?.run {
                       visibility = View.VISIBLE
                   }

                    inAppUpdateManager?.clear()
                }
            }
        }
    }

    /**
     * Removing the pending pulse callback stops the runnable from running after the view is gone;
     * the binding is set to null before super so handlers that fire later find nothing to update.
     */
    override fun onDestroyView() {
        (binding?.notificationIcon as? WobblingBellIcon)?.let {
            it.notificationPulseHandler.removeCallbacks(it.pulseRunnable)
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * After the status bottom sheet closes, the switch is redrawn, which also undoes a change the
     * user did not confirm.
     */
    override fun onSheetDismissed() {
        refreshResStatusView()
    }

    /**
     * Gives the bottom sheet the view model's status stream; it is null while the view model has
     * not been created yet.
     */
    override fun getStatusLiveData(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>? =
        viewModel?.statusLiveData

    /**
     * Argument keys that callers use when building the fragment's Bundle and that
     * onViewStubInflated reads.
     */
    companion object {
        const val TAB_ID_KEY = "tab_id"
        const val POS_DETAILS_KEY = "pos_details"
        const val WEBVIEW_URL = "webViewUrl"
        const val SHOW_BACK_BUTTON = "show_back_button"


    }
}
