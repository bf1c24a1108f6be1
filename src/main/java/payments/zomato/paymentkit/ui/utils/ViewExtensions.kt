package payments.zomato.paymentkit.ui.utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

/** Sets the view's layout height (pixels or a LayoutParams constant) and lays it out again. */
fun View.setLayoutHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}

/** Dark status bar icons over the activity's (light) status bar colour. */
fun addLightStatusBar(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
}
