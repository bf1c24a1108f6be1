package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import android.view.View
import androidx.fragment.app.DialogFragment

/** The payment page's type 2 alert box (the tokenisation popup's success or failure state); a tap on it closes it. */
class AlertBoxType2Fragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun onViewClicked(fragment: AlertBoxType2Fragment, view: View?) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
