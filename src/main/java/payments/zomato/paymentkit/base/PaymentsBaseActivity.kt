package payments.zomato.paymentkit.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Base of the payment kit's screens. */
open class PaymentsBaseActivity : AppCompatActivity() {

    companion object {
        /** The screen's back arrow: leaves the screen as the back key does. */
        @JvmStatic
        fun onViewClicked(activity: PaymentsBaseActivity, view: View?) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
