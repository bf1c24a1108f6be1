package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A page's overlay: shows what its NitroOverlayData asks for over the page's content, a loader
 * while loading, or a no-content message with a retry button when the load failed, and nothing
 * once the page has loaded.
 */
open class BaseNitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the no-content view's retry button is tapped. */
    interface RetryListener {
        fun onRetryClicked()
    }

    /** RetryListener under the name the merged click groups implement. */
    interface RetryClickListener : RetryListener

    private val progressBar = ProgressBar(context)
    private val message = ZTextView(context)
    private val retryButton = ZButton(context)
    private val noContentView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(retryButton)
    }

    var item: T? = null
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(noContentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retryButton.setText(R.string.commons_overlay_retry)
        retryButton.setOnClickListener { item?.retryListener?.onRetryClicked() }
        setItem(null)
    }

    /** Shows the overlay [data] asks for; null shows nothing. */
    open fun setItem(data: T?) {
        item = data
        val type = data?.overlayType ?: NitroOverlayData.OVERLAY_NONE
        progressBar.visibility = if (type == NitroOverlayData.OVERLAY_LOADER) VISIBLE else GONE
        noContentView.visibility = if (type == NitroOverlayData.OVERLAY_NO_CONTENT) VISIBLE else GONE
        message.setText(
            if (data?.noContentViewData?.type == NoContentViewData.TYPE_NO_NETWORK) R.string.commons_overlay_no_network
            else R.string.commons_overlay_error
        )
        retryButton.visibility = if (data?.retryListener != null) VISIBLE else GONE
        data?.color?.let { setBackgroundColor(it) }
    }

    /** Shows the overlay of type (NitroOverlayData's: none, no content, loader) with the rest of its data kept. */
    fun setOverlayType(type: Int) {
        val data = item
        if (data != null) {
            data.overlayType = type
            setItem(data)
        } else {
            progressBar.visibility = if (type == NitroOverlayData.OVERLAY_LOADER) VISIBLE else GONE
            noContentView.visibility = if (type == NitroOverlayData.OVERLAY_NO_CONTENT) VISIBLE else GONE
        }
    }
}
