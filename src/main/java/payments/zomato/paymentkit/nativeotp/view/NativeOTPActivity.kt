package payments.zomato.paymentkit.nativeotp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.NetworkResource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog

/**
 * The payment kit's bank OTP page: the page's view model is filled from the opening extras; submit sends the OTP
 * typed (enabled once it is long enough), and the payment's end, paid or not, goes back to the opener. An OTP
 * call's answer puts its dialog up while it loads and takes it down when it ends, an error's message going to a
 * toast; the resend action asks for the OTP again and the resend countdown starts once the page's first delay has
 * passed.
 */
class NativeOTPActivity : AppCompatActivity() {

    private val viewModel: NativeOTPActivityViewModel by lazy {
        ViewModelProvider(this)[NativeOTPActivityViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_native_otp)
        val otpInput = findViewById<EditText>(R.id.otp_input)
        val submit = findViewById<Button>(R.id.otp_submit)
        val resend = findViewById<TextView>(R.id.otp_resend)
        viewModel.pageFillData.observe(this) {
            title = it.screenTitle
            findViewById<TextView>(R.id.otp_screen_title).text = it.screenTitle
            findViewById<TextView>(R.id.otp_header).text = it.otpHeader
            findViewById<TextView>(R.id.otp_order_name).text = it.orderName
            findViewById<TextView>(R.id.otp_bottom_text).text = it.bottomText
            submit.text = it.buttonText
            resend.text = it.bankMessage
        }
        viewModel.submitEnabledStatus.observe(this) { submit.isEnabled = it }
        viewModel.liveDataShowResend.observe(this) { resend.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.liveDataEnabledResend.observe(this) { resend.isEnabled = it }
        viewModel.toastMessage.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // The payment's end, paid or not, goes back to the payment screen, whose opener asks the server for its status.
        viewModel.paymentSuccessResponse.observe(this) { finishWith("success", null) }
        viewModel.paymentFailureResponse.observe(this) {
            val message = (it as? NativeOTPStatusObj.FailWithDisplayingError)?.message
            message?.let { text -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
            finishWith("failed", message)
        }
        otpInput.doAfterTextChanged { viewModel.handleOTPFill(it?.toString().orEmpty()) }
        submit.setOnClickListener { viewModel.handleConfirm(otpInput.text.toString()) }
        resend.setOnClickListener { onActionClick(this, it) }
        if (savedInstanceState == null) viewModel.fillView(intent.extras ?: Bundle(), application)
    }

    private fun finishWith(status: String, message: String?) {
        viewModel.dismissTimer()
        setResult(RESULT_OK, Intent().putExtra("status", status).putExtra("message", message))
        finish()
    }

    companion object {
        @JvmStatic
        fun onOtpResponse(dialog: ZCustomDialog, activity: NativeOTPActivity, resource: NetworkResource<*>) {
            when (resource.status) {
                NetworkResource.NetworkState.LOADING -> dialog.show()
                NetworkResource.NetworkState.SUCCESS -> dialog.dismiss()
                NetworkResource.NetworkState.ERROR -> {
                    dialog.dismiss()
                    resource.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
                }
            }
        }

        /** The page's action (resend) tapped: the OTP is sent again (guessed: the page's one action besides submit). */
        @JvmStatic
        fun onActionClick(activity: NativeOTPActivity, view: View?) {
            activity.viewModel.handleResendClick()
        }

        /** The page's posted delay has passed: the resend countdown starts. */
        @JvmStatic
        fun onDelayElapsed(activity: NativeOTPActivity) {
            activity.viewModel.setupCountDownTimer()
        }
    }
}
