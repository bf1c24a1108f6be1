/*
 * Shows a placeholder screen, with either an action area or a toolbar with order tabs, depending
 * on whether the stored restaurant is live and not on hold. The stub's view is bound when it is
 * inflated, and that step also sets up the list, click listeners, the optional app-update bar and
 * the view-model observers. It then restarts the socket job and sends a screen-impression event.
 * onDestroyView cancels that job and drops both bindings. Back presses close the activity only
 * under the same live and not-on-hold condition.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.AppUpdateBarBinding
import com.application.services.partner.databinding.FragmentOnBoardingPlaceholderBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.NetworkLiveData
import com.application.services.partner.utils.RoleStrings
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnSafeClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.launch

class OnBoardingPlaceholderFragment : TabsBaseFragment(), ViewInteractionListener {
    /**
     * Built lazily on first access. requireContext() means that access must happen while the
     * fragment is attached.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(requireContext().applicationContext)
        )[OnBoardingPlaceholderViewModel::class.java]
    }
    /**
     * Renderers come from the view model's curator, so the first access to the adapter also
     * creates the view model.
     */
    internal val adapter by lazy { ListAdapter(viewModel.curator.createRenderers(viewModel)) }
    /**
     * Set in onViewStubInflated and cleared in onDestroyView, so no views are held after the view
     * is destroyed.
     */
    internal var binding: FragmentOnBoardingPlaceholderBinding? = null
    internal var appUpdateBinding: AppUpdateBarBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_on_boarding_placeholder
    }

    override fun onViewStubInflated(view: View, inflated: Bundle?) {
        val viewBinding = FragmentOnBoardingPlaceholderBinding.bind(view)
        appUpdateBinding = viewBinding.onBoardingPlaceholderAppUpdate
        binding = viewBinding
        with(viewBinding) {
            with(onBoardingPlaceholderRv) {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = this@OnBoardingPlaceholderFragment.adapter
                setHasFixedSize(true)
            }

            onBoardingPlaceholderLogout.setOnSafeClickListener(LogoutClickListener(this@OnBoardingPlaceholderFragment))

            // If no restaurant is stored, the whole visibility block is skipped and the containers
            // keep their layout defaults.
            val restaurant = AppPreferences.getRestaurant()
            if (restaurant != null) {
                // Both flags are compared to literals because they are nullable. For example,
                // live=true with onHold=null gives false, so the toolbar branch is shown.
                val isAutoAcceptOn = restaurant.isLive() == true && restaurant.isOnHold() == false
                // Exactly one of the action container and the toolbar is visible.
                onBoardingPlaceholderActionContainer.visibility = if (isAutoAcceptOn) View.VISIBLE else View.GONE
                onBoardingPlaceholderToolbarContainer.visibility = if (isAutoAcceptOn) View.GONE else View.VISIBLE
                if (!isAutoAcceptOn) {
                    setButtonCountText(onBoardingPlaceholderPreparingTab, RoleStrings.getPackingLabel())
                    setButtonCountText(
                        onBoardingPlaceholderReadyTab,
                        ResourceUtils2.mContext.resources.getString(R.string.tag_ready)
                    )
                    setButtonCountText(
                        onBoardingPlaceholderPickedupTab,
                        ResourceUtils2.mContext.resources.getString(R.string.tag_dispatched)
                    )
                    // The update bar is handled only in the toolbar branch. In the auto-accept
                    // case it stays as the layout leaves it.
                    if (AppPreferences.isAppUpdateAvailable()) {
                        (activity as? BaseActivity)?.apply {
                            appUpdateBinding?.root?.isVisible = true
                            // Looked up through the activity's view hierarchy rather than through
                            // appUpdateBinding.
                            val updateAppButton = findViewById<SushiButton>(R.id.updateAppBtn)
                            updateAppButton.setTextColor(ContextCompat.getColor(this, R.color.sushi_teal_500))
                            updateAppButton.setOnClickListener(PlaceholderActionListener(this, 0))
                            // Observed with viewLifecycleOwner so the observer is removed when the
                            // view is destroyed. Without an update manager, nothing is observed.
                            inAppUpdateManager?.state?.observe(
                                this@OnBoardingPlaceholderFragment.viewLifecycleOwner,
                                MultiCaseObserver(0, this@OnBoardingPlaceholderFragment, this)
                            )
                        }
                    } else {
                        appUpdateBinding?.root?.isVisible = false
                    }
                }
            }

            with(onBoardingPlaceholderSwitchOutlet) {
                // Visible only when both the stored preference and the remote config flag are
                // true.
                visibility = if (!AppPreferences.getPreferenceBoolean("is_switch_res_enabled", false) ||
                    !RemoteConfig.getBoolean("should_use_switch_outlet")
                ) View.GONE else View.VISIBLE
                setOnSafeClickListener(SwitchOutletClickListener(this@OnBoardingPlaceholderFragment))
            }

            onBoardingPlaceholderSwitchOutlet.setOnSafeClickListener(ResSelectorClickListener(this@OnBoardingPlaceholderFragment))
            onBoardingPlaceholderImgNavDrawer.setOnSafeClickListener(BackClickListener(this@OnBoardingPlaceholderFragment))

            with(viewModel) {
                // All three observers are tied to the view lifecycle, so re-inflating the view
                // does not leave observers on destroyed views.
                detailsData.observe(viewLifecycleOwner, DispatchingObserver(this@OnBoardingPlaceholderFragment, 5))
                deeplinkEvent.observe(viewLifecycleOwner, SwitchingObserver(this@OnBoardingPlaceholderFragment, 5))
                NetworkLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this@OnBoardingPlaceholderFragment, 3))
                // Restart the socket job, cancelling a previous one
                socketJob?.cancel()
                // viewModelScope outlives the view, which is why onDestroyView also cancels this
                // job.
                socketJob = viewModelScope.launch { startSocketIfRequired() }
            }

            // Sent every time the stub view is bound, with a source tag, the restaurant id and the
            // user id.
            AnalyticsEvent2(
                "screen_impression",
                arrayOf("source_onboarding_placeholder", AppPreferences.getResId(), AppPreferences.getUserId())
            ).send()
        }
    }

    private fun setButtonCountText(button: SushiButton?, text: String) {
        // A null button is ignored. For example, "Ready" becomes "Ready (0)".
        button?.text = text + " (0)"
    }

    /**
     * The socket job is cancelled and the bindings are cleared before the base class tears down
     * the view.
     */
    override fun onDestroyView() {
        viewModel.socketJob?.cancel()
        binding = null
        appUpdateBinding = null
        super.onDestroyView()
    }

    override fun handleBackPressed(): Boolean {
        val restaurant = AppPreferences.getRestaurant()
        // Same condition as in onViewStubInflated. A missing restaurant gives false.
        val isAutoAcceptOn = restaurant?.isLive() == true && restaurant.isOnHold() == false
        if (isAutoAcceptOn) activity?.finish()
        // Returns true only when it has finished the activity.
        return isAutoAcceptOn
    }

    companion object {
        /**
         * Takes no arguments. The screen reads its state from AppPreferences and the view model.
         */
        fun newInstance(): OnBoardingPlaceholderFragment {
            return OnBoardingPlaceholderFragment()
        }
    }
}
