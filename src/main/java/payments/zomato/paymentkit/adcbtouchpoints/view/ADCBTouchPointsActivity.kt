package payments.zomato.paymentkit.adcbtouchpoints.view

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The bank's touch-points page: the web page whose address the page's model hands it; only what the kit's observers call is here. */
class ADCBTouchPointsActivity : AppCompatActivity() {

    private var webView: WebView? = null

    /** The bank's touch points the user holds, as the page's model last told them. */
    var touchPoints: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).also { setContentView(it) }
    }

    companion object {
        /** The page's address arrived: the page loads it. */
        @JvmStatic
        fun onUrlReceived(activity: ADCBTouchPointsActivity, url: String) {
            activity.webView?.loadUrl(url)
        }

        /** The user's touch points changed: the page keeps them. */
        @JvmStatic
        fun onTouchPointsChanged(activity: ADCBTouchPointsActivity, points: Float?) {
            activity.touchPoints = points
        }
    }
}
