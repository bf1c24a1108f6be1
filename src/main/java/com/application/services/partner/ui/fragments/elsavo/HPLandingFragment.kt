/*
 * Hosts a landing screen that works either as a bottom tab or as a standalone fragment. It binds
 * its container, no-content view and loader by hand once the view stub inflates. The onboarding
 * result comes from a LiveData that runs HPLandingResultLoader in the view model's scope and
 * reaches a callback through a MultiCaseObserver, and each new observation replaces the previous
 * one. Standalone instances observe on inflation, tab instances when the tab is shown, and the
 * onboarding listener can also request observation.
 */
package com.application.services.partner.ui.fragments.elsavo

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.partner.screens.onboardingplaceholder.MultiCaseObserver
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewmodels.hyperpure.HPLandingFragmentVM
import com.application.services.partner.ui.viewmodels.hyperpure.HPLandingResultLoader
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingCallback
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.utilities.ElsaVoManager

class HPLandingFragment : TabsBaseFragment(), MerchantTCFragment.Listener {
    /**
     * Set only after all three child views are found and cleared in onDestroyView, so it is null
     * outside the view's lifetime.
     */
    var binding: UserRoleBinding? = null
    private var viewModel: HPLandingFragmentVM? = null
    /**
     * Holds the LiveData currently observed, so the next call can remove its observers before
     * observing a new one.
     */
    private var onboardingResult: LiveData<*>? = null
    var deeplinkArgs: Bundle? = null

    override fun getLayoutResId(): Int = R.layout.fragment_hp_landing

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        // Looks up the required child views; throws if one of them is missing.
        var id = R.id.hpContainer
        val container = androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(view, R.id.hpContainer)
        if (container != null) {
            id = R.id.hpLandingNCV
            val noContentView = androidx.viewbinding.ViewBindings.findChildViewById<NoContentView>(view, R.id.hpLandingNCV)
            if (noContentView != null) {
                id = R.id.pbLoader
                val loader = androidx.viewbinding.ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoader)
                if (loader != null) {
                    binding = UserRoleBinding(view as FrameLayout, container, noContentView, loader, 1)
                    // The provider is scoped to this fragment, so repeated inflations reuse the
                    // same view model while the fragment lives.
                    viewModel =
                        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))
                            .get(HPLandingFragmentVM::class.java)
                    lifecycleScope.launchWhenCreated {
                        // Outside a tab (flag false or absent), the result is observed at once,
                        // while tab instances wait for sendScreenView (the tab tapped). With no arguments, nothing
                        // is observed.
                        arguments?.takeIf { it.getBoolean("key_is_tab_fragment").not() }?.let {
                            observeOnboardingResult(HpLandingResultHandler(this@HPLandingFragment, false))
                        }
                    }
                    return
                }
            }
        }
        // Reached when any lookup fails; id then holds the ID of the view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun routeDeepLink(url: Uri?, extras: Bundle?) {
        // Reuses and mutates the given extras when present, and otherwise uses a new Bundle. A
        // null url is stored as the string "null".
        deeplinkArgs = extras?.apply {
            putString("deeplink", url.toString())
        } ?: Bundle().apply {
            putString("deeplink", url.toString())
        }
    }

    override fun sendScreenView(currentTab: Int) {
        super.sendScreenView(currentTab)
        // Every time the tab is shown, a fresh observation starts, replacing the earlier one, with
        // the handler flag set to true.
        lifecycleScope.launchWhenCreated {
            observeOnboardingResult(HpLandingResultHandler(this@HPLandingFragment, true))
        }
        AnalyticsEvent2(
            "elsavo_tap", arrayOf("bottom_navigation", AppPreferences.resId)
        ).send()
    }

    override fun onTabHidden() {
        ElsaVoManager.callback = null
    }

    /**
     * If this is called before the view stub is inflated, nothing happens because the view model
     * is still null.
     */
    override fun requestOnboardingResult(callback: MerchantOnboardingCallback) {
        observeOnboardingResult(callback)
    }

    fun observeOnboardingResult(callback: (String) -> Unit) {
        // This local copy allows the null check on the mutable field; before onViewStubInflated,
        // nothing is observed.
        val vm = viewModel
        if (vm != null) {
            // Removing this fragment's observers from the old LiveData stops the earlier callback
            // from firing alongside the new one.
            onboardingResult?.removeObservers(this)
            // The builder runs the loader block once the LiveData gets an active observer, using
            // the view model's coroutine context.
            val result = liveData(vm.viewModelScope.coroutineContext, block = HPLandingResultLoader())
            // The fragment itself is the lifecycle owner here, not its view, so observation can
            // outlive the view until the fragment is destroyed.
            result.observe(this, MultiCaseObserver(2, this, callback))
            onboardingResult = result
        }
    }

    companion object {

        const val EVENT_ONBOARDING_TOKEN = "event_onboarding_token"

        /**
         * The success flag is sent as the string "true" or "false", followed by the token, which
         * may be null.
         */
        fun sendOnboardingTokenEvent(token: String?, isSuccess: Boolean) {
            AnalyticsEvent2(
                EVENT_ONBOARDING_TOKEN,
                arrayOf(
                    "elsavo_screen",
                    AppPreferences.resId,
                    isSuccess.toString(),
                    token
                )
            ).send()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        binding = null
    }
}
