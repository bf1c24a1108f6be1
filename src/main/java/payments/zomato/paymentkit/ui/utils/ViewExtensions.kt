package payments.zomato.paymentkit.ui.utils

import android.view.View

/** Sets the view's layout height (pixels or a LayoutParams constant) and lays it out again. */
fun View.setLayoutHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}
