/*
 * Shows the verify screen for a just-saved email or landline and lets the user resend or confirm.
 * onViewCreated builds the binding by hand from the layout's views, fills it from the argument
 * data, hands that data to the view model, wires the back, resend and confirm clicks, and observes
 * the view model's result. The binding is only valid between onViewCreated and onDestroyView.
 * Resend does nothing unless the argument data was present, because only that data gives the view
 * model its token and type.
 */
package com.application.services.partner.screens.verifycontactdetails

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.databinding.MenuSlotRowBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class VerifyContactDetailsFragment : BaseFragment(R.layout.fragment_verify_email) {

    /**
     * Null outside the view lifecycle, so reading binding before onViewCreated or after
     * onDestroyView throws.
     */
    internal var _binding: MenuSlotRowBinding? = null
    internal val binding get() = _binding!!
    /**
     * Lazy so requireContext is not called before the fragment is attached; it is first touched in
     * onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))
            .get(VerifyContactDetailsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up the layout's views; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.emailVerificationToolbar)
            ?: missingView(R.id.emailVerificationToolbar)
        val actionButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.verifyEmailActionButton)
            ?: missingView(R.id.verifyEmailActionButton)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.verifyEmailImage)
            ?: missingView(R.id.verifyEmailImage)
        val resendButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.verifyEmailResendButton)
            ?: missingView(R.id.verifyEmailResendButton)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.verifyEmailResendProgressBar)
            ?: missingView(R.id.verifyEmailResendProgressBar)
        val subtitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.verifyEmailSubtitle)
            ?: missingView(R.id.verifyEmailSubtitle)
        val title = ViewBindings.findChildViewById<SushiTextView>(view, R.id.verifyEmailTitle)
            ?: missingView(R.id.verifyEmailTitle)
        // The root view is cast to LinearLayout, so a layout with any other root type fails here
        // with a ClassCastException.
        _binding = MenuSlotRowBinding(
            view as LinearLayout, toolbar, actionButton, image, resendButton, progressBar, title, subtitle
        )

        // Without this argument the texts keep their layout values and contactData stays null, so
        // a later resend posts nothing.
        arguments?.getParcelable<VerifyContactDetailsData>(ARG_EMAIL_VERIFICATION_DATA)?.let { data ->
            ViewUtils2.bindText(binding.titleText, data.title)
            ViewUtils2.bindText(binding.subtitleText, data.subtitle)

            // The button label is replaced only when resendText is non-null; otherwise the
            // layout's text stays.
            data.resendText?.let { cta ->
                (binding.secondaryView as SushiButton).text = cta
            }

            ZImageLoader.m(binding.recyclerView as ImageView, data.imageUrl)
            // The view model reads token and type from this data when resend runs.
            viewModel.contactData = data
        }

        (binding.buttonView as Toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The same view cast to SushiButton above is the one that triggers resend.
        ViewUtils2.setOnClick(binding.secondaryView) {
            viewModel.resend()
        }

        // The result is published before popping back, so a listener on the activity's fragment
        // manager receives it. The literal key equals FRAGMENT_RESULT_KEY, and the bundle is
        // always empty.
        ViewUtils2.setOnClick(binding.noContentView) {
            activity?.supportFragmentManager?.setFragmentResult("result_email_verification", Bundle())
            activity?.onBackPressed()
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // together with the cleared binding.
        viewModel.result.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so this drops the view references.
        _binding = null
    }

    companion object {
        private const val ARG_EMAIL_VERIFICATION_DATA = "arg_email_verification_data"
        /**
         * Callers listen for this key to learn that the user confirmed.
         */
        const val FRAGMENT_RESULT_KEY = "result_email_verification"

        /** The verify page of [data], the email or landline just saved. */
        fun newInstance(data: VerifyContactDetailsData) =
            VerifyContactDetailsFragment().apply { arguments = bundleOf(ARG_EMAIL_VERIFICATION_DATA to data) }
    }
}
