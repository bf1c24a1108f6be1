package payments.zomato.paymentkit.ui

import android.view.View
import android.widget.TextView

/** Shows the text, or hides the view when there is none. */
fun TextView?.setTextDataOrVanish(text: String?) {
    this ?: return
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
