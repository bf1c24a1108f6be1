package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.services.partner.R

/** The payment pages' overlay while a page loads (a spinner) or after it failed (a message and a retry button). */
class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val retryButton = Button(context).apply { setText(R.string.retry) }
    private var onRetry: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(message)
        addView(retryButton)
        retryButton.setOnClickListener { onRetry?.invoke() }
        setLoadingState()
    }

    fun onRetry(action: () -> Unit) {
        onRetry = action
    }

    fun setLoadingState() {
        progress.visibility = VISIBLE
        message.visibility = GONE
        retryButton.visibility = GONE
    }

    /** The failure message, from the given context's resources, with the retry button. */
    fun setErrorState(context: Context) {
        progress.visibility = GONE
        message.text = context.getString(R.string.payments_error_message)
        message.visibility = VISIBLE
        retryButton.visibility = VISIBLE
    }
}
