package payments.zomato.paymentkit.topupwallet.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * The wallet top-up page: its payment row at the bottom (how the top-up is paid) and a loader over the page while
 * a call runs. Its form is not in the tree; the page holds only what its observers drive.
 */
class TopUpWalletActivity : AppCompatActivity() {

    private lateinit var loader: ProgressBar
    private lateinit var bottomPaymentsContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        bottomPaymentsContainer = LinearLayout(this).apply { visibility = View.GONE }
        root.addView(bottomPaymentsContainer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        loader = ProgressBar(this).apply { visibility = View.GONE }
        root.addView(loader, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
    }

    /** The loader over the page, while a call runs. */
    fun showLoader(show: Boolean) {
        loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /** The payment row at the bottom, shown while the page has a way to pay. */
        @JvmStatic
        fun handleBottomPaymentsData(activity: TopUpWalletActivity, show: Boolean) {
            activity.bottomPaymentsContainer.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
