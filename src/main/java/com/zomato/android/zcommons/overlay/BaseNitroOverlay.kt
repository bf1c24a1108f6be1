package com.zomato.android.zcommons.overlay

import android.content.Context
import android.content.res.ColorStateList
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

    /** The data the overlay shows (its item). */
    val data: T? get() = item

    /** Told of a retry tap when the shown data names no retry listener of its own. */
    private var overlayClickInterface: RetryListener? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(noContentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retryButton.setText(R.string.commons_overlay_retry)
        retryButton.setOnClickListener { (item?.retryListener ?: overlayClickInterface)?.onRetryClicked() }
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
        retryButton.visibility = if ((data?.retryListener ?: overlayClickInterface) != null) VISIBLE else GONE
        if (type == NitroOverlayData.OVERLAY_NONE) background = null else data?.color?.let { setBackgroundColor(it) }
        data?.tintColor?.let { progressBar.indeterminateTintList = ColorStateList.valueOf(it) }
    }

    /** The listener told of a retry tap when the shown data names none; the retry button shows once one is set. */
    fun setOverlayClickInterface(listener: RetryListener?) {
        overlayClickInterface = listener
        setItem(item)
    }

    /** Sets the loader's look (NitroOverlayData's progressBarType) on the shown data. */
    fun setProgressBarType(type: Int) {
        item?.progressBarType = type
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
