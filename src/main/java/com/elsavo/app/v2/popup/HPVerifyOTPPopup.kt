package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.elsavo.app.databinding.PopUpHpVerifyOtpBinding
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.ChangeDispatchObserver
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.elsavo.app.v2.utilities.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Asks for an OTP: the entered code goes to [verifyOtpListener], which checks it (the loader shows meanwhile) and
 * closes the popup when done; a countdown ([runOtpTimer]) runs until the code can be sent again.
 */
class HPVerifyOTPPopup : BaseHPDialogFragment() {

    lateinit var binding: PopUpHpVerifyOtpBinding

    /** Checks the code and sends it again. */
    var verifyOtpListener: VerifyOtpListener? = null

    /** The running countdown; a new one replaces it. */
    var timerJob: Job? = null

    /** The code the user entered. */
    val otpEvent = SingleLiveEvent<String?>()

    /** True while the listener checks the code. */
    val loading = MutableLiveData<Boolean>()

    /** The code was sent (again): the countdown starts over. */
    val otpSentEvent = SingleLiveEvent<Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(cloneInflater(inflater), R.layout.pop_up_hp_verify_otp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otpEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
        loading.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
        otpSentEvent.observe(viewLifecycleOwner, ChangeDispatchObserver(this, 4))
        binding.verifyButton.setOnClickListener {
            val otp = binding.otpEt.text?.toString()
            if (!otp.isNullOrBlank()) {
                loading.value = true
                otpEvent.value = otp
            }
        }
        binding.resendTv.setOnClickListener {
            verifyOtpListener?.onResendOtp()
            otpSentEvent.value = null
        }
        otpSentEvent.value = null
    }

    /** Counts down [OTP_TIMER_SECONDS] on the timer line, then offers to send the code again. */
    suspend fun runOtpTimer() {
        binding.resendTv.visibility = View.GONE
        binding.timerTv.visibility = View.VISIBLE
        for (seconds in OTP_TIMER_SECONDS downTo 1) {
            binding.timerTv.text = getString(R.string.verify_otp_timer, seconds)
            delay(1000)
        }
        binding.timerTv.visibility = View.GONE
        binding.resendTv.visibility = View.VISIBLE
    }

    /** What the popup's opener does with the code. */
    interface VerifyOtpListener {
        /** Checks [otp]; [dismissAction] closes the popup once it is accepted. */
        fun onOtpVerified(otp: String, dismissAction: () -> Unit)

        /** Sends the code again. */
        fun onResendOtp()
    }

    companion object {
        const val TAG = "HPVerifyOTPPopup"

        private const val OTP_TIMER_SECONDS = 30
    }
}
