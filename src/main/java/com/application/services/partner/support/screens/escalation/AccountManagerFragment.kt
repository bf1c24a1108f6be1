/*
 * Shows the current restaurant's account manager contact details and lets the user email or call
 * them, escalate, or open a meeting tracker, tracking analytics events for the screen and most
 * taps. onViewCreated binds the layout, reveals each contact row only when its stored value is
 * non-null, then wires click handlers. Two cards are shown or hidden by remote config flags. The
 * binding exists only between onViewCreated and onDestroyView, so handlers reach it through the
 * nullable field.
 */
package com.application.services.partner.support.screens.escalation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.support.databinding.AccountManagerBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AccountManagerFragment : Fragment(R.layout.fragment_account_manager) {

    /**
     * Read once, on first access; null when there are no arguments or no "source" key. Passed to
     * every analytics event here.
     */
    private val source: String? by lazy {
        arguments?.getString("source")
    }
    /**
     * Cleared in onDestroyView so the fragment holds no views after they are destroyed.
     */
    private var binding: AccountManagerBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AccountManagerBinding.bind(view)
        AnalyticsEvent(
            "se_account_manager_opened",
            source,
            AppPreferences.resId
        ).track()
        binding?.run {
            // Rows are only ever made visible here; if the restaurant, its details or a field is
            // null, that row keeps whatever visibility the layout gives it.
            AppPreferences.restaurant?.amDetails?.run {
                name?.run {
                    llAmName.visibility = View.VISIBLE
                    tvAmName.text = this
                }
                email?.let {
                    llAmEmail.visibility = View.VISIBLE
                    tvAmEmail.text = it
                }
                phoneNumber?.let {
                    llAmPhone.visibility = View.VISIBLE
                    tvAmPhone.text = it
                }
            }
            ViewUtils2.setClickListener(tvAmEmail) {
                // Uses the text shown in the view at tap time, not the stored details. The event
                // below is tracked even when there is no context to send the email.
                binding?.tvAmEmail?.text?.let { email ->
                    context?.let {
                        StringUtils.sendEmail(
                            it,
                            email.toString()
                        )
                    }
                }
                AnalyticsEvent(
                    "se_am_email_tapped",
                    source,
                    AppPreferences.resId
                ).track()
            }
            ViewUtils2.setClickListener(tvAmPhone) {
                // requireContext throws if the fragment is no longer attached when the tap
                // arrives.
                binding?.tvAmPhone?.text?.let { phone ->
                    GsonProvider.dialNumber(requireContext(), phone.toString())
                }
                AnalyticsEvent(
                    "se_am_phone_tapped",
                    source,
                    AppPreferences.resId
                ).track()
            }
            // Evaluated once per view creation, so a changed flag applies only when the view is
            // rebuilt.
            cardUnhappy.visibility = if (RemoteConfigFlags.isUnhappyWithAmEnabled()) View.VISIBLE else View.GONE
            ViewUtils2.setClickListener(cardUnhappy) {
                (context as? BaseActivity)?.openFragment(
                    SupportEscalationFragment.newInstance(null)
                )
                AnalyticsEvent(
                    "se_unhappy_with_am_clicked",
                    source,
                    AppPreferences.resId
                ).track()
            }
            binding?.cardMeetingTracker?.let {
                it.visibility =
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_meeting_tracker_enabled")) View.VISIBLE else View.GONE
            }
            ViewUtils2.setClickListener(cardMeetingTracker) {
                // Navigates only if the hosting activity implements ViewHost; otherwise the tap
                // does nothing. Unlike the other cards, no analytics event is tracked.
                activity?.let { activity ->
                    (activity as? ViewHost)?.let { host ->
                        PartnerUtils.navigateToDeepLink(
                            host,
                            StringUtils.parseDeeplink("example-merchant://epicentre_meeting")
                        )
                    }
                }
            }
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    companion object
}
