package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** The UPI verification flow's host; only what the kit's observers call is here. */
class UPIVerificationActivity : AppCompatActivity() {

    /** The flow's page now shown. */
    var currentPage: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    companion object {
        /** The flow moved to page [value]. */
        @JvmStatic
        fun onValueChanged(activity: UPIVerificationActivity, value: Int?) {
            activity.currentPage = value ?: return
        }
    }
}
