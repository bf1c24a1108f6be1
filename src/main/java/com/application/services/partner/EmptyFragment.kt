/*
 * Hosts a blank screen that switches the app between owner hub mode and orders mode, as chosen by
 * the "key_action" argument. The switch runs once when the view stub inflates, with no target uri,
 * and again through routeDeepLink when a deep link arrives, passing the parsed uri on to
 * GsonProvider.switchMode. Each switch stores the mode flag and tracks an analytics event, and the
 * binding lives only between view inflation and onDestroyView.
 */
package com.application.services.partner

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.FragmentContainerBinding
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.UriUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

class EmptyFragment : TabsBaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_empty

    var binding: FragmentContainerBinding? = null

    @SuppressLint("StringFormatMatches", "StringFormatInvalid")
    override fun onViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Only the presence of emptyStub is checked, and the stub itself is not inflated here.
        if (ViewBindings.findChildViewById<ViewStub>(inflatedView, R.id.emptyStub) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.emptyStub)
            )
        }
        binding = FragmentContainerBinding(inflatedView as ConstraintLayout, 0)
        // This first switch runs without a uri, so the action runs on every view inflation even
        // when no deep link comes.
        handleDeepLink(null)
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when haptic feedback is turned off
        // system-wide.
        binding?.root?.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    override fun routeDeepLink(uri: Uri?, action: Bundle?) {
        // Tied to the view lifecycle, so the block waits until that lifecycle is at least CREATED
        // and is dropped when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Every "deeplink=" in the text is removed, so "deeplink=abc" becomes "abc", and a
            // blank remainder skips the switch.
            val deepLinkValue = uri.toString().replace("deeplink=", "")
                .takeIf { it.isNotBlank() }
            deepLinkValue?.let {
                val deepLinkUri = UriUtils.parseUri(it)
                handleDeepLink(deepLinkUri)
            }
        }
    }

    fun handleDeepLink(intentUri: Uri?) {
        // A missing or unknown action does nothing. Each branch stores the mode flag before
        // calling switchMode, and its event is tracked.
        when (arguments?.getString(KEY_ACTION)) {
            ACTION_SWITCH_TO_OWNER_HUB -> {
                AppPreferences.storeBoolean(OWNER_HUB_MODE_ENABLED_PREF, true)
                // With no context, switchMode is skipped while the flag is still stored and the
                // event is still tracked.
                context?.let { GsonProvider.switchMode(it, activity,this,intentUri) }
                AnalyticsEvent2(
                    "switch_to_owner_hub",
                    storeIds = arrayOf(AppPreferences.getResId()),
                ).track()
            }

            ACTION_SWITCH_TO_ORDERS -> {
                AppPreferences.storeBoolean(OWNER_HUB_MODE_ENABLED_PREF, false)
                context?.let { GsonProvider.switchMode(it, activity, this,intentUri) }
                AnalyticsEvent2(
                    "switch_to_orders_mode",
                    storeIds = arrayOf(AppPreferences.getResId()),
                ).track()
            }

        }
    }

    @kotlin.Suppress("Deprecation")
    override fun onDestroyView() {
        // Cleared before super so the binding does not keep holding the destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Boolean preference that is true after a switch to owner hub and false after a switch to
         * orders.
         */
        const val OWNER_HUB_MODE_ENABLED_PREF = "is_owner_hub_mode_enabled"
        const val KEY_ACTION = "key_action"
        const val ACTION_SWITCH_TO_OWNER_HUB = "action_switch_to_owner_hub"
        const val ACTION_SWITCH_TO_ORDERS = "action_switch_to_orders"
    }

}
