/*
 * Runs an OTP verification screen. It shows texts from an InitiateSFAResponse, takes a code in an
 * OTP field, and offers a resend button that appears only after a countdown. onViewCreated builds
 * the binding by hand, gets a fragment-scoped ContactDetailsViewModel, starts SMS retrieval,
 * copies the arguments into the view model, and then either binds a passed response or asks the
 * view model for one. bindContactDetails is the one place that fills the screen, starts the timer
 * and wires the OTP and resend listeners, so every rebind repeats that wiring. The view model's
 * initiateResponse is the shared state: each successful fetch or resend overwrites it, and the
 * default resend reads its token from it.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.SFAComponent
import com.application.services.partner.screens.contactdetailszfb.data.SFAHeader
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ContactDetailsViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.OtpAutoFillCallback
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TimeConfig
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.customviews.betterotp.OtpEditText
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.concurrent.TimeUnit

class SFAFragment : BaseFragment(R.layout.sfa_fragment), OtpAutoFillCallback {

    // ViewBinding
    internal var binding: MultiLayoutBinding? = null

    // ViewModel
    private var viewModel: ContactDetailsViewModel? = null

    // Timer & SMS Receiver
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created once per fragment instance, so the same receiver object is registered in
     * onViewCreated and unregistered in onDestroyView and in the retriever failure path;
     * unregisterReceiver only matches the instance that was registered.
     */
    private val smsReceiver by lazy {
        SMSBroadCastReceiver(true)
    }

    /**
     * Left empty, so a timeout changes nothing on screen and the user can still type the code or
     * wait for the resend button.
     */
    override fun onSmsTimeout() {
        // Not Required
    }

    /**
     * Writes the code into the OTP field, then calls the submit button's click handler, the same
     * one a tap would run. Once onDestroyView has cleared the binding, the cast yields null and
     * both steps are skipped.
     */
    override fun onOtpReceived(otp: String?) {
        (binding?.tertiaryView as OtpEditText?)?.apply {
            setText(otp)
            (binding?.secondaryView as ZButton?)?.callOnClick()
        }
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    // Bind data from InitiateSFAResponse
    private fun bindContactDetails(binding: MultiLayoutBinding?, response: InitiateSFAResponse?) {
        // Fills the screen from response and re-arms its behaviour. Texts are set through the
        // parameter, while listeners go through the field; callers in this class always pass the
        // field, so both refer to the same views. A null response leaves every text null, but the
        // timer still starts and the listeners are still wired.
        binding?.apply {
            // Sets Caption Text
            captionText.text = response?.title?.text

            // Sets Subtitle Text
            subtitleText.text = response?.subtitle?.text

            // Sets Secondary View
            (secondaryView as ZButton).text = response?.button?.text

            // Sets Title Text
            titleText.text = ResourceUtils2.mContext.resources.getString(
                R.string.resend_otp_time_left,
                TimeUnit.MILLISECONDS.toSeconds(TimeConfig.THIRTY_SECONDS_MILLIS)
            )

            // Start Resend Timer
            startResendTimer()

            // Keyboard type of the OTP field follows the entity being verified
            this@SFAFragment.binding?.let { fragmentBinding ->
                viewModel?.initiateResponse?.results?.entityType?.let { entityType ->
                    when (entityType) {
                        "phone" -> {
                            (fragmentBinding.tertiaryView as OtpEditText).inputType = InputType.TYPE_CLASS_NUMBER
                        }

                        "email" -> {
                            (fragmentBinding.tertiaryView as OtpEditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        }
                    }
                }

                (fragmentBinding.tertiaryView as OtpEditText).setOnCompleteListener {
                    (fragmentBinding.secondaryView as ZButton).isEnabled = true
                }
                (fragmentBinding.tertiaryView as OtpEditText).setOnChangeListener {
                    (fragmentBinding.secondaryView as ZButton).isEnabled = false
                }
            }

            // Focus the OTP field once the screen is shown
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // Focus is requested after 300 ms, and only if the fragment is at least created.
                // Otherwise no focus is requested.
                view?.postDelayed({
                    (this@SFAFragment.binding?.tertiaryView as OtpEditText?)?.requestFocus()
                }, 300)
            }

            // Setting ClickListener TO Resend Button
            ViewUtils2.setDebouncedClickListener(actionView as SushiButton) {
                (tertiaryView as OtpEditText).setText("")
                // Resend dispatches on the source screen, matched against class canonical names.
                // From the profile sheet it updates the profile, and from the edit-contact screen
                // it reloads user details. Otherwise it re-initiates with the stored reference
                // token.
                when (arguments?.getString(ARG_SOURCE_SCREEN)) {
                    ProfileBottomSheet::class.java.canonicalName -> {
                        // On success, onInitiateResponse updates the toast, the stored response
                        // and the timer; the screen texts are not rebound.
                        viewModel?.updateProfile()?.observe(viewLifecycleOwner) {
                            processProfileUpdate(it)
                        }
                    }
                    ZFBEditContactDetailsFragment::class.java.canonicalName -> {
                        // Here a success rebinds the whole screen through loadingStateObserver,
                        // which restarts the timer and installs the listeners again.
                        viewModel?.loadUserDetails()?.observe(viewLifecycleOwner) {
                            loadingStateObserver(it)
                        }
                    }
                    else -> {
                        // The default resend reuses the stored response's token and flag.
                        // It does nothing if no response is stored.
                        viewModel?.initiateResponse?.let { initiateSFAResponse ->
                            viewModel?.updateZFBCallForContact(
                                initiateSFAResponse.results?.referenceToken,
                                initiateSFAResponse.results?.settingsRedirect,
                                viewModel?.entityType.orEmpty(),
                            )?.observe(viewLifecycleOwner) {
                                // Only Success resources reach onInitiateResponse; loading and
                                // error states change nothing on screen.
                                downloadReportViewModelZFB(it)
                            }
                        }
                    }
                }
            }

            // Setting NavigationOnClickListener To Toolbar
            (extraHolder as Toolbar).apply {
                // In the profile and edit-contact paths this is the verify string built in
                // onViewCreated.
                title = response?.header?.title?.text

                // Back goes through the activity's dispatcher, so any registered back callbacks
                // run just as they would for the system back key.
                setNavigationOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    // Start Resend Timer
    private fun startResendTimer() {
        (binding?.actionView as SushiButton?)?.visibility = View.GONE
        // Cancelling first keeps a single timer alive. Without it, a resend during a running
        // countdown would leave two timers writing the same text and toggling the resend button.
        countDownTimer?.cancel()
        // Counts down TimeConfig.THIRTY_SECONDS_MILLIS with a tick every 1000 ms, and the resend
        // button stays hidden until onFinish.
        countDownTimer = object : CountDownTimer(TimeConfig.THIRTY_SECONDS_MILLIS, 1000L) {
            // toSeconds truncates, so a tick with 29,400 ms left shows 29.
            override fun onTick(remainingTime: Long) {
                binding?.titleText?.visibility = View.VISIBLE
                binding?.titleText?.text = getString(
                    R.string.resend_otp_time_left,
                    TimeUnit.MILLISECONDS.toSeconds(remainingTime)
                )
            }

            // Swaps the countdown text for the resend button.
            override fun onFinish() {
                binding?.titleText?.visibility = View.GONE
                (binding?.actionView as SushiButton?)?.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()
    }


    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, so no later tick or finish runs
        // its updates against the views.
        countDownTimer?.cancel()
        GsonProvider.hideKeyboard(requireActivity(), null)
        try {
            // Unregistering throws IllegalArgumentException when the receiver was never
            // registered, for example when the retriever did not start, so that case is caught and
            // ignored.
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            //Receiver was not Registered
        }
        // Clearing the binding releases the views. Every later callback reaches them through
        // binding?. and then does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout is required
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each view is looked up by ID, and a missing one fails at once with its resource name;
        // for example, a layout without R.id.etOTP throws a NullPointerException naming that ID.
        val btnResendOTP = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnResendOTP)
            ?: throw missingView(R.id.btnResendOTP)
        val btnSubmit = ViewBindings.findChildViewById<ZButton>(view, R.id.btnSubmit)
            ?: throw missingView(R.id.btnSubmit)
        val etOTP = ViewBindings.findChildViewById<OtpEditText>(view, R.id.etOTP)
            ?: throw missingView(R.id.etOTP)
        val pbLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.pbLoading)
            ?: throw missingView(R.id.pbLoading)
        val tbZFBVerifyCrossContact = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbZFBVerifyCrossContact)
            ?: throw missingView(R.id.tbZFBVerifyCrossContact)
        val tvResendCode = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvResendCode)
            ?: throw missingView(R.id.tvResendCode)
        val tvSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSubtitle)
            ?: throw missingView(R.id.tvSubtitle)
        val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout

        // MultiLayoutBinding takes these views by position. The casts in this class rely on the
        // submit button being secondaryView, the OTP field tertiaryView, the resend button
        // actionView and the toolbar extraHolder, so reordering the arguments breaks them at
        // runtime.
        binding = MultiLayoutBinding(
            pbLoading,
            tbZFBVerifyCrossContact,
            rootLayout,
            btnSubmit,
            etOTP,
            btnResendOTP,
            tvResendCode,
            tvSubtitle,
            tvTitle
        )

        context?.let {
            // The view model is scoped to this fragment, so it is not shared with other screens.
            // It stays null if no context is attached, and every later use of it then does
            // nothing.
            viewModel = ViewModelProvider(this, ViewModelFactory(it))[ContactDetailsViewModel::class.java]
        }

        activity?.let {
            // The receiver is registered only after the SMS retriever starts successfully.
            // SEND_PERMISSION limits senders to holders of that permission, and RECEIVER_EXPORTED
            // is needed because the broadcast comes from outside the app.
            SmsRetriever.getClient(it).startSmsRetriever()
                .addOnSuccessListener {
                    // The listener may fire after the fragment has detached, in which case
                    // context?.let skips registration.
                    context?.let { ctx ->
                        ContextCompat.registerReceiver(
                            ctx,
                            smsReceiver,
                            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION,
                            null,
                            ContextCompat.RECEIVER_EXPORTED
                        )
                    }
                }
                .addOnFailureListener {
                    // The receiver is normally not registered at this point, so the exception is
                    // expected.
                    try {
                        requireContext().unregisterReceiver(smsReceiver)
                    } catch (e: IllegalArgumentException) {
                        // Ignoring as needs to be unregistered
                    }
                }
        }


        // Arguments are copied into the view model on every onViewCreated, overwriting any
        // response an earlier fetch stored there.
        viewModel?.initiateResponse = arguments?.getParcelable(ARG_INITIATE_SFA_RESPONSE)
        // If no entity type argument is given, it falls back to the passed response's entity type.
        viewModel?.entityType = arguments?.getString(ARG_ENTITY_TYPE) ?: viewModel?.initiateResponse?.results?.entityType
        viewModel?.userData = arguments?.getParcelable(ARG_USER_DATA)
        // With a passed response the screen binds at once. Without one it waits for a fetch and
        // shows no texts until a Success arrives.
        if (viewModel?.initiateResponse != null) {
            when (arguments?.getString(ARG_SOURCE_SCREEN)) {
                ProfileBottomSheet::class.java.canonicalName,
                ZFBEditContactDetailsFragment::class.java.canonicalName,
                -> {
                    // This builds a reduced response holding the verify string and two texts taken
                    // from the stored response's header. All other fields are null, so their texts
                    // are bound as null.
                    bindContactDetails(
                        binding,
                        InitiateSFAResponse(
                            header = SFAHeader(SFAComponent(ResourceUtils2.mContext.getString(R.string.verify), null), null),
                            title = SFAComponent(viewModel?.initiateResponse?.header?.title?.text, null),
                            subtitle = SFAComponent(viewModel?.initiateResponse?.header?.subtitle?.text, null),
                        )
                    )
                }
                else -> {
                    // Every other source, including null, binds the passed response unchanged, so
                    // its button text and header title are shown as sent.
                    bindContactDetails(binding, viewModel?.initiateResponse)
                }
            }
        } else {
            // No response was passed in, so it is fetched
            viewModel?.let {
                // The first initiate call has no reference token or settings flag yet. A Success
                // stores the response and binds it through loadingStateObserver.
                it.updateZFBCallForContact(null, null, it.entityType.orEmpty()).observe(viewLifecycleOwner) { resource ->
                    loadingStateObserver(resource)
                }
            }
        }
    }

    /**
     * Stores the response before binding, so a later default resend can read its reference token.
     * Resources other than Success are ignored.
     */
    private fun loadingStateObserver(resource: Resource<*>) {
        if (resource is Resource.Success<*>) {
            // The data must be an InitiateSFAResponse or null; anything else throws
            // ClassCastException here.
            val response = resource.data as InitiateSFAResponse?
            viewModel?.initiateResponse = response
            bindContactDetails(binding, response)
        }
    }

    private fun downloadReportViewModelZFB(resource: Resource<*>) {
        if (resource is Resource.Success<*>) {
            onInitiateResponse(resource)
        }
    }

    /**
     * Handles the profile-update result the same way downloadReportViewModelZFB does.
     */
    private fun processProfileUpdate(resource: Resource<*>) {
        if (resource is Resource.Success<*>) {
            onInitiateResponse(resource)
        }
    }

    /**
     * Handles a successful resend: it shows the response message as a toast, stores the response,
     * shows the countdown text at its full value and restarts the timer. The screen texts and
     * listeners are not rebound.
     */
    internal fun onInitiateResponse(resource: Resource<*>) {
        context?.let {
            ViewUtils2.showColoredToast(
                R.color.sushi_merchant_grey_800,
                it,
                (resource.data as InitiateSFAResponse?)?.message
            )
        }

        viewModel?.let {
            it.initiateResponse = resource.data as InitiateSFAResponse?
        }

        binding?.let {
            it.titleText?.visibility = View.VISIBLE
            it.titleText?.text = ResourceUtils2.mContext.resources.getString(
                R.string.resend_otp_time_left,
                TimeUnit.MILLISECONDS.toSeconds(TimeConfig.THIRTY_SECONDS_MILLIS)
            )
        }
        startResendTimer()
    }

    companion object {
        /**
         * Bundle keys written by newInstance and read in onViewCreated and in the resend listener;
         * each read must use the same key as its write.
         */
        private const val ARG_INITIATE_SFA_RESPONSE = "arg_initiate_sfa_response"
        private const val ARG_ENTITY_TYPE = "arg_entity_type"
        private const val ARG_USER_DATA = "arg_user_data"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        /**
         * Null values are stored as-is and read back as null, so a null response triggers a fetch
         * and a null sourceScreen takes the default branches. To select the profile or
         * edit-contact paths, sourceScreen must equal that class's canonical name.
         */
        fun newInstance(
            response: InitiateSFAResponse?,
            entityType: String?,
            userData: UserData?,
            sourceScreen: String?,
        ): SFAFragment {
            val fragment = SFAFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_INITIATE_SFA_RESPONSE, response)
            bundle.putString(ARG_ENTITY_TYPE, entityType)
            bundle.putParcelable(ARG_USER_DATA, userData)
            bundle.putString(ARG_SOURCE_SCREEN, sourceScreen)
            fragment.arguments = bundle
            return fragment
        }
    }
}
