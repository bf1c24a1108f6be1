/*
 * Shows a status screen and asks whether it helped. onCreateView inflates the binding.
 * onActivityCreated then sets up the toolbar, gets the view model and observes its job value
 * before asking it to fetch. Each value the job emits attaches the feedback listeners to both
 * options. A yes answer logs an event and swaps the thanks layout for a thank-you text. A no
 * answer logs an event and then emails or calls support. Both contact paths read their address or
 * number from AppPreferences and log their own event.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentResOfflineInfoBinding
import com.application.services.partner.ui.viewmodels.ResDeliveryStatusViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.ResourceUtils2

class ResDeliveryStatusFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! here is valid only
     * between those two calls.
     */
    var binding: FragmentResOfflineInfoBinding? = null
    var viewModel: ResDeliveryStatusViewModel? = null
    /**
     * Sent as the last field of both feedback analytics events.
     */
    private var resId: String? = null
    /**
     * Only true sends a no answer to email; false and null both lead to a call.
     */
    var hasSupportEmail: Boolean? = false

    /** The status names the email helpline (type 3): the helpline row writes rather than calls. */
    var isEmailHelpline = false

    /** Where the status's button leads, when the server gives a link. */
    var ctaDeeplink: String? = null

    /** The close and back buttons go back; the helpline row, its text, icon and call button reach the helpline. */
    val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // Back is pressed only while the fragment has an activity; otherwise the tap does
            // nothing.
            R.id.closeButton, R.id.backButton -> activity?.onBackPressed()
            else -> openHelpline(isEmailHelpline)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The arrow is loaded and themed through the shared ResourceUtils2 context, not the
        // fragment's own context.
        binding!!.toolbar.navigationIcon =
            ResourceUtils2.mContext.resources.getDrawable(R.drawable.ic_back_arrow, ResourceUtils2.mContext.theme)
        binding!!.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // The view model is created only when a context is attached; if none is, every later
        // viewModel?. call is skipped.
        context?.let {
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(it)
            )[ResDeliveryStatusViewModel::class.java]
        }
        // Clearing the job and then setting it to loading before fetchData means observation
        // starts from a known state, not from a result left in a reused view model.
        viewModel?.job?.value = null
        viewModel?.let { activityMain ->
            activityMain.job.observe(viewLifecycleOwner) {
                // The feedback options respond only once the status has been delivered
                binding!!.tvOption1.setOnClickListener(optionClickListener)
                binding!!.iv1Arrow.setOnClickListener(optionClickListener)
                binding!!.ivOp1.setOnClickListener(optionClickListener)
                binding!!.tvOption2.setOnClickListener(optionClickListener)
                binding!!.iv2Arrow.setOnClickListener(optionClickListener)
                binding!!.ivOp2.setOnClickListener(optionClickListener)
            }
        }
        viewModel?.job?.value = Resource.loading()
        viewModel?.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResOfflineInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    /**
     * An option's text, arrow and icon share one branch, so tapping any of the three gives the
     * same answer.
     */
    private val optionClickListener:DebouncedOnClickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            when(v.id){
                R.id.tvOption1,R.id.iv1Arrow,R.id.ivOp1->{
                    // Logs the stored res id, the localized yes label, the title currently shown
                    // and resId.
                    AnalyticsEvent2("is_helpful", "res_offline_screen", AppPreferences.getResId(), ResourceUtils2.mContext.getString(R.string.text_yes), binding!!.tvTitle.text.toString(),resId).send()
                    binding!!.tvThanksText.visibility = View.VISIBLE
                    binding!!.thanksLayout.visibility = View.GONE
                }
                R.id.tvOption2,R.id.iv2Arrow,R.id.ivOp2->{
                    AnalyticsEvent2("is_helpful","res_offline_screen", AppPreferences.getResId(), ResourceUtils2.mContext.getString(R.string.text_no), binding!!.tvTitle.text.toString(),resId).send()
                    if(hasSupportEmail == true)
                       sendSupportEmail(AppPreferences.getHelplineSubject())
                    else callHelpline()
                }
            }
        }
    }

    /** Writes to the support address when [email], else calls the helpline. */
    fun openHelpline(email: Boolean) {
        if (email) sendSupportEmail(AppPreferences.getHelplineSubject()) else callHelpline()
    }

    private fun callHelpline(){
        // If no number is stored, the empty default is still passed to dialNumber.
        val contact = AppPreferences.getPreferenceString("ZOMATO_HELPLINE","")
        context?.let {
            GsonProvider.dialNumber(it,contact)
        }
        // This event is logged even when no context was attached and nothing was dialed.
        AnalyticsEvent2("acme_call_helpline_tap","res_offline_screen", AppPreferences.getResId()).send()
    }

    private fun sendSupportEmail(supportSubject:String){
        // Same pattern as callHelpline: an empty default address, a send only with a context, and
        // an event logged either way.
        val emailId = AppPreferences.getPreferenceString("support_email_adress","")
        context?.let {
             GsonProvider.sendEmail(it, emailId, supportSubject, null)
        }
        AnalyticsEvent2("send_support_email","res_offline_screen", AppPreferences.getResId()).send()
    }

    companion object
}
