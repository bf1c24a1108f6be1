/*
 * Shows a bottom sheet that takes a 6-character OTP, requests one as soon as it opens, and
 * implements OtpAutoFillCallback so an OTP read from SMS is written into the input. onCreateView
 * builds the binding from the layout. onViewCreated starts the SMS Retriever, wires the buttons
 * and LiveData observers, and copies the fragment arguments into the parent's OtpViewModel.
 * onDestroyView clears the binding and unregisters the receiver. The binding and the
 * receiver-registered flag are the state these callbacks share, and later callbacks check the
 * binding for null because they can run after the view is gone.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import com.application.services.partner.utils.logException
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.OtpScreenBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.OtpAutoFillCallback
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.toBundle
import com.application.services.partner.utils.toMap
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.otp.CustomOtpView
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

/**
 * Hosts the OTP entry sheet. The view model comes from the parent fragment through OtpVerificationListener.
 * If the parent does not implement it, every viewModel call below does nothing.
 */
class OtpVerificationBottomSheet : BaseBottomSheetFragment(), OtpAutoFillCallback {
    /**
     * Parent fragments implement this to hand their view model to the sheet; onAttach looks the
     * parent up through it.
     */
    interface OtpVerificationListener {
        fun provideViewModel(): OtpViewModel?
    }

    private var binding: OtpScreenBinding? = null
    private var parentListener: OtpVerificationListener? = null
    /**
     * Resolved on first access and then cached even when null, so the value read first stays for
     * the sheet's whole life; onDetach does not reset it.
     */
    val viewModel: OtpViewModel? by lazy {
        parentListener?.provideViewModel()
    }
    /**
     * One instance per sheet, so the receiver registered in onViewCreated is the same object that
     * onDestroyView unregisters.
     */
    private val smsReceiver by lazy {
        SMSBroadCastReceiver(true)
    }
    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException; this
     * flag turns true only after registerReceiver returns.
     */
    private var isReceiverRegistered = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when there is no parent fragment or the parent doesn't
        // implement the listener.
        parentListener = parentFragment as? OtpVerificationListener
    }

    override fun onSmsTimeout() {

    }

    /**
     * Receives an auto-filled OTP; once onDestroyView has nulled the binding, the value is
     * dropped.
     */
    override fun onOtpReceived(otp: String?) {
        binding?.otpInput?.setOTP(otp)
    }

    /**
     * This is the height from the last measure pass, so it is 0 until the view has been measured.
     */
    override fun getViewHeight(view: View): Int {
        return view.measuredHeight
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens (onViewCreated opens it), so
        // the input and buttons stay on screen.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout root must be a ScrollView; the cast below throws ClassCastException
        // otherwise.
        val root = inflater.inflate(R.layout.bottom_sheet_otp_verification, container, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val otpBottomBarrier = root.findViewById<Barrier>(R.id.otp_bottom_barrier) ?: throw missingView(R.id.otp_bottom_barrier)
        val otpClose = root.findViewById<SushiTextView>(R.id.otp_close) ?: throw missingView(R.id.otp_close)
        // The divider, progress bar and retry barrier are only checked for presence; the binding
        // keeps no reference to them.
        root.findViewById<LineSeparator>(R.id.otp_divider) ?: throw missingView(R.id.otp_divider)
        val otpErrorText = root.findViewById<SushiTextView>(R.id.otp_error_text) ?: throw missingView(R.id.otp_error_text)
        val otpHeading = root.findViewById<SushiTextView>(R.id.otp_heading) ?: throw missingView(R.id.otp_heading)
        val otpInput = root.findViewById<CustomOtpView>(R.id.otp_input) ?: throw missingView(R.id.otp_input)
        root.findViewById<ProgressBar>(R.id.otp_progress_bar) ?: throw missingView(R.id.otp_progress_bar)
        val otpResendButton = root.findViewById<SushiButton>(R.id.otp_resend_button) ?: throw missingView(R.id.otp_resend_button)
        val otpResendText = root.findViewById<SushiTextView>(R.id.otp_resend_text) ?: throw missingView(R.id.otp_resend_text)
        val otpSubtitle = root.findViewById<SushiTextView>(R.id.otp_subtitle) ?: throw missingView(R.id.otp_subtitle)
        val otpTitle = root.findViewById<SushiTextView>(R.id.otp_title) ?: throw missingView(R.id.otp_title)
        val otpVerifyButton = root.findViewById<SushiButton>(R.id.otp_verify_button) ?: throw missingView(R.id.otp_verify_button)
        val otpViews = root.findViewById<Group>(R.id.otp_views) ?: throw missingView(R.id.otp_views)
        val pbLoader = root.findViewById<FrameLayout>(R.id.pbLoader) ?: throw missingView(R.id.pbLoader)
        root.findViewById<Barrier>(R.id.retry_components_barrier) ?: throw missingView(R.id.retry_components_barrier)

        val scrollView = root as ScrollView
        // The root and the twelve views kept above are passed by position, so their order must
        // match OtpScreenBinding's constructor.
        val b: OtpScreenBinding = OtpScreenBinding(
            scrollView,
            otpBottomBarrier,
            otpClose,
            otpErrorText,
            otpHeading,
            otpInput,
            otpResendButton,
            otpResendText,
            otpSubtitle,
            otpTitle,
            otpVerifyButton,
            otpViews,
            pbLoader
        )

        binding = b
        return scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding null, the SMS success listener and onOtpReceived do nothing from here
        // on.
        binding = null
        GsonProvider.hideKeyboard(requireActivity(), null)
        try {
            if (isReceiverRegistered){
                requireContext().unregisterReceiver(smsReceiver)
                isReceiverRegistered = false
            }
        } catch (e: IllegalArgumentException) {
            "MerchantLogger".logException(e, "Error occured")
        }
    }

    override fun onDetach() {
        // Releases the parent so the detached sheet no longer holds it.
        parentListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The retriever starts on every view creation. Its success callback registers the receiver
        // asynchronously, and this can happen after the view is gone.
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // The view may already be destroyed; nothing would unregister the receiver then.
            if (binding == null) return@addOnSuccessListener
            try {
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // The retriever broadcast needs no SMS permission.
                // Exported because the broadcast comes from Play services; SEND_PERMISSION
                // limits which senders can deliver it.
                ContextCompat.registerReceiver(
                    requireContext(),
                    smsReceiver, filter,
                    SmsRetriever.SEND_PERMISSION,
                    null, ContextCompat.RECEIVER_EXPORTED
                )
                isReceiverRegistered = true
            } catch (e: Exception) {
                isReceiverRegistered = false
                TAG.logException(e, "Error occured")
            }
        }
        // On failure no receiver is registered, so auto-fill is off and the OTP has to be typed.
        task.addOnFailureListener { e: Exception ->
            TAG.logException(e, "Error occured")
        }

        binding?.apply {
            ViewUtils2.setClickListener(headerText){
                dismiss()
            }
            // Asks the repository to send an OTP for the same source; the result goes to
            // resultData, which the mediator set up below forwards into resultStatus.
            ViewUtils2.setClickListener(confirmButton){
                viewModel?.apply {
                    val src = source
                    viewModelScope.launch {
                        resultData.postValue(repository.sendOtp(src))
                    }
                }
            }
            // Starts disabled; the OTP listener below enables it only while all 6 characters are
            // filled.
            ViewUtils2.setEnabled(actionButton, false)
            ViewUtils2.setClickListener(actionButton){
                // Hands the entered OTP to the view model; the base OtpViewModel.setLastOtp does
                // nothing, so what follows depends on the subclass.
                viewModel?.setLastOtp(otpInput.getOTP())
            }

            otpInput.setOTPLength(6)
            otpInput.setOtpListener(object : CustomOtpView.IOtpListener {
                override fun onOtpComplete(isComplete: Boolean) {
                    ViewUtils2.setEnabled(actionButton, isComplete)
                }

                override fun onOtpCursorVisible(isVisible: Boolean) {
                }

            })
        }
        GsonProvider.showKeyboard(activity, binding?.otpInput)
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // each one sets a button's enabled state from the latest value.
        viewModel?.autoFill?.observe(viewLifecycleOwner, Observer {
            binding?.actionButton?.let { button -> ViewUtils2.setEnabled(button, it != null) }
        })
        // resultStatus and resendStatus both drive confirmButton, so whichever emitted last
        // decides whether it is enabled.
        viewModel?.resultStatus?.observe(viewLifecycleOwner, Observer {
            binding?.confirmButton?.let { button -> ViewUtils2.setEnabled(button, it != null) }
        })
        viewModel?.resendStatus?.observe(viewLifecycleOwner, Observer {
            // Enabled only when the value is exactly 0; any other number leaves it disabled.
            binding?.confirmButton?.let { button -> ViewUtils2.setEnabled(button, it == 0) }
        })
        viewModel?.verifyStatus?.observe(viewLifecycleOwner, Observer {
            // Only true dismisses; false leaves the sheet open.
            if (it == true) dismiss()
        })
        viewModel?.apply {
            // These are the arguments written by newInstance; when arguments is null, each value
            // falls back to null, an empty map or false.
            val action = arguments?.getString("action_type")
            val paramsBundle = arguments?.getBundle("params")
            val paramsMap = paramsBundle?.toMap() ?: emptyMap()
            val src = arguments?.getString("source")
            // getBoolean already returns false for a missing key; the elvis only covers a null
            // arguments bundle.
            val isV2 = arguments?.getBoolean("is_v2_enabled") ?: false

            this.actionType = action
            // Copies the entries into a new HashMap, which the view model keeps as its own.
            this.params = HashMap(paramsMap)
            this.source = src
            this.isV2Enabled = isV2

            // Initialize the mediated stream
            val status = resultStatus
            // Replaces any value left by an earlier sheet that shared this view model before
            // either source emits.
            status.value = Resource.of(Resource.DEFAULT_STATE)

            // Add sources only if not already active
            if (!isObserving) {
                val remoteSource = observeVerification()
                val localSource = resultData

                // Both sources write into the same mediator, so the latest emission from either
                // one becomes resultStatus.
                status.addSource(remoteSource) { status.value = it }
                status.addSource(localSource) { status.value = it }
                isObserving = true
            }
        }
        viewModel?.apply {
            val src = source
            // Requests the first OTP as soon as the sheet opens; the result reaches resultStatus
            // through the mediator wired above.
            viewModelScope.launch {
                resultData.postValue(repository.sendOtp(src))
            }
        }
        
        // Logs a screen impression with the two ids from AppPreferences and the source argument.
        AnalyticsEvent2(
            "screen_impression", 
            arrayOf<String?>(
                "source_otp_bottomsheet", 
                AppPreferences.getResId(), 
                AppPreferences.getUserId(), 
                arguments?.getString("source")
            )
        ).track()
    }

    companion object {
        const val TAG: String = "OtpVerificationBottomSheet"

        
        /**
         * Stores the values as fragment arguments so they survive re-creation; params goes in as a
         * nested bundle that onViewCreated reads back with toMap.
         */
        @JvmStatic
        fun newInstance(source: String?, actionType: String?, params: Map<String, Any?>, isV2: Boolean): OtpVerificationBottomSheet {
            return OtpVerificationBottomSheet().apply {
                val args = bundleOf(
                    "source" to source,
                    "action_type" to actionType
                )
                args.putBundle("params", params.toBundle())
                args.putBoolean("is_v2_enabled", isV2)
                this.arguments = args
            }
        }

        @JvmStatic
        fun newInstance(source: String?): OtpVerificationBottomSheet {
            // Opens the sheet with no action type, empty params and V2 off.
            return newInstance(source, null, mapOf(), false)
        }
    }
}
