package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.paymentmethodsv2.Utils

/**
 * The payment kit's retry page: a title, subtitle and image, the amount to pay again, a progress bar and the retry
 * button. Its view model is absent from the tree; the page's observers set what it shows through the handlers
 * below, which take the page first.
 */
class RetryFragment : Fragment() {

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var imageView: ImageView? = null
    private var amountView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var retryButton: ZButton? = null

    /** The amount the retry pays. */
    var amount: Double? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            imageView = ImageView(context).also { addView(it) }
            titleView = TextView(context).also { addView(it) }
            subtitleView = TextView(context).also { addView(it) }
            amountView = TextView(context).also { addView(it) }
            progressBar = ProgressBar(context).apply { visibility = View.GONE }.also { addView(it) }
            retryButton = ZButton(context).also { addView(it) }
        }
    }

    companion object {
        /** Hands the retry button back once the page's posted work has run: tappable again while the page is up (RetryStyleObserver owns its visibility). */
        @JvmStatic
        fun handleRetryView(fragment: RetryFragment, retryButton: View) {
            if (!fragment.isAdded) return
            retryButton.isEnabled = true
        }

        @JvmStatic
        fun onTitleChanged(fragment: RetryFragment, title: String?) {
            fragment.titleView?.text = title
        }

        @JvmStatic
        fun onSubtitleChanged(fragment: RetryFragment, subtitle: String?) {
            fragment.subtitleView?.text = subtitle
        }

        /** The subtitle's colour (guessed: the style observer sets it with the subtitle). */
        @JvmStatic
        fun onColorChanged(fragment: RetryFragment, color: ColorData?) {
            val view = fragment.subtitleView ?: return
            ViewUtils2.getColorFromData(view.context, color)?.let { view.setTextColor(it) }
        }

        @JvmStatic
        fun onImageChanged(fragment: RetryFragment, image: ImageData2?) {
            ViewUtils2.setImageData(fragment.imageView, image)
        }

        @JvmStatic
        fun onProgressVisibilityChanged(fragment: RetryFragment, visible: Boolean?) {
            fragment.progressBar?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onButtonVisibilityChanged(fragment: RetryFragment, visible: Boolean?) {
            fragment.retryButton?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onButtonDataChanged(fragment: RetryFragment, data: ButtonData?) {
            fragment.retryButton?.setButtonData(data)
        }

        /** The amount as shown. */
        @JvmStatic
        fun onAmountTextChanged(fragment: RetryFragment, text: String?) {
            fragment.amountView?.text = text
        }

        @JvmStatic
        fun onAmountChanged(fragment: RetryFragment, amount: Double?) {
            fragment.amount = amount
        }

        /** The retry button tapped: the retry goes back to the page's opener as its action (guessed type "retry"). */
        @JvmStatic
        fun onRetryClick(fragment: RetryFragment, view: View?) {
            onActionChanged(fragment, Utils.ActionDataWrapper(ACTION_RETRY))
        }

        private const val ACTION_RETRY = "retry"

        /** An action the page hands on goes back to the page's opener (its type as "action_type"), and the page closes. */
        @JvmStatic
        fun onActionChanged(fragment: RetryFragment, action: Utils.ActionDataWrapper?) {
            val activity = fragment.activity ?: return
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("action_type", action?.type))
            activity.finish()
        }
    }
}
