package payments.zomato.paymentkit.nativeotp.view

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zomato.commons.network.NetworkResource
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog

/**
 * The payment kit's bank OTP page; only what its observers call is here: an OTP call's answer puts its dialog up
 * while it loads and takes it down when it ends, an error's message going to a toast.
 */
class NativeOTPActivity : AppCompatActivity() {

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
    }
}
