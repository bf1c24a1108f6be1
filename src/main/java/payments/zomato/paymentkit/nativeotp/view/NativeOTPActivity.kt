package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.NetworkResource
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog

/**
 * The payment kit's bank OTP page; only what its observers and click listeners call is here: the page's view
 * model is filled from the opening extras; an OTP call's answer puts its dialog up while it loads and takes it down
 * when it ends, an error's message going to a toast; the resend action asks for the OTP again and the resend
 * countdown starts once the page's first delay has passed.
 */
class NativeOTPActivity : AppCompatActivity() {

    private val viewModel: NativeOTPActivityViewModel by lazy {
        ViewModelProvider(this)[NativeOTPActivityViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.fillView(intent.extras ?: Bundle(), application)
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
