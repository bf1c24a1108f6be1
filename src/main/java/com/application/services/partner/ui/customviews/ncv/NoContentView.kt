package com.application.services.partner.ui.customviews.ncv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.uikit.utils.loadImage
import com.google.android.material.snackbar.Snackbar

/**
 * Full-area state view of the app's screens: loading, no network, error or empty, with an
 * optional action button that hands the state code back to the screen.
 */
class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)
    private val progress = ProgressBar(context)
    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val actionButton = Button(context)

    private var refreshListener: ((Int) -> Unit)? = null

    private var ownListener: ((NoContentViewStateData?) -> Unit)? = null

    var currentData: NoContentViewStateData? = null
        private set

    /** The page this view is shown on. */
    private var pageName: String? = null

    fun setPageName(name: String?) {
        pageName = name
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        titleView.gravity = Gravity.CENTER
        descriptionView.gravity = Gravity.CENTER
        listOf(image, progress, titleView, descriptionView, actionButton).forEach { addView(it) }
    }

    /** Shows the state; null data hides the view. The button hands the shown data back. */
    fun render(data: NoContentViewStateData?, listener: ((NoContentViewStateData?) -> Unit)?) {
        currentData = data
        ownListener = listener
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val loading = data.stateCode == 5
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        val title = data.title?.takeIf { it.isNotEmpty() } ?: defaultTitle(data.stateCode)
        show(titleView, if (loading) null else title)
        show(descriptionView, if (loading) null else data.description)
        descriptionView.movementMethod = data.movementMethod
        val imageId = data.imageId ?: defaultImage(data.stateCode)
        image.visibility = if (loading || imageId == null) View.GONE else View.VISIBLE
        imageId?.let { image.setImageResource(it) }
        val buttonText = data.buttonText ?: defaultButton(data.stateCode)
        val onClick = listener ?: refreshListener?.let { refresh -> { shown: NoContentViewStateData? -> refresh(shown?.stateCode ?: 0) } }
        if (loading || buttonText == null || onClick == null) {
            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.text = buttonText
            actionButton.setOnClickListener { onClick(currentData) }
        }
    }

    fun setData(data: NoContentViewStateData?, listener: ((NoContentViewStateData?) -> Unit)? = null) =
        render(data, listener)

    fun setState(data: NoContentViewStateData?, clickHandler: ((NoContentViewStateData?) -> Unit)? = null) =
        render(data, clickHandler)

    /** Shows a state by its code; listener, when given, is called with the code on the button. */
    fun setState(
        state: Int?,
        title: String = "",
        subtitle: String? = null,
        buttonText: String? = null,
        listener: ((Int) -> Unit)? = null,
    ) {
        if (state == null) {
            render(null, null)
            return
        }
        render(
            NoContentViewStateData(state, title, subtitle, buttonText),
            listener?.let { { shown: NoContentViewStateData? -> it(shown?.stateCode ?: state) } },
        )
    }

    fun setState(state: Int?, retryListener: (Int) -> Unit) = setState(state, listener = retryListener)

    fun setNoContentData(type: Int, desc: String?, actionText: String?, onButtonClicked: ((Int) -> Unit)?) =
        setState(type, "", desc, actionText, onButtonClicked)

    /** Shows the error state errorModel (a state code) with the page's texts and image; the button only with showCta. */
    fun updateNcv(
        title: CharSequence?,
        desc: CharSequence?,
        imageUrl: String?,
        buttonText: CharSequence?,
        showCta: Boolean,
        errorModel: Int,
    ) {
        render(NoContentViewStateData(errorModel, title, desc, buttonText?.toString()?.takeIf { showCta }), null)
        if (!imageUrl.isNullOrBlank()) {
            image.visibility = View.VISIBLE
            image.loadImage(imageUrl)
        }
    }

    /**
     * Shows [status] (1 no network, 2 error, 3 nothing to show, 5 loading; null or any other code hides
     * the view): [noResults] and [drawableRes] are the empty state's text and image, [retryMethod] the
     * button's action.
     */
    fun updateContent(status: Int?, noResults: String? = null, drawableRes: Int? = null, retryMethod: (() -> Unit)? = null) {
        if (status == null || status !in listOf(1, 2, 3, 5)) {
            render(null, null)
            return
        }
        render(
            NoContentViewStateData(status, title = noResults?.takeIf { status == 3 && it.isNotEmpty() }, imageId = drawableRes),
            retryMethod?.let { retry -> { _: NoContentViewStateData? -> retry() } },
        )
    }

    /** Called with the state code when the button of a state without its own listener is tapped. */
    fun setOnRefreshClickListener(listener: (Int) -> Unit) {
        refreshListener = listener
        currentData?.let { keepVisibility { render(it, ownListener) } }
    }

    /** Shows the loading state; whether the view shows at all stays the page's to say. */
    fun showProgress() = keepVisibility { render(NoContentViewStateData(5), null) }

    /** Shows the error state with the page's title and subtitle (the default title when none). */
    fun showError(texts: Pair<String?, String?>) =
        keepVisibility { render(NoContentViewStateData(2, texts.first, texts.second), null) }

    /** Clears the shown state, leaving the view's visibility as it is. */
    fun reset() = keepVisibility { render(null, null) }

    /** A short message over the page, shown even while this view is hidden. */
    fun showSnackBar(text: String?) {
        if (!text.isNullOrBlank()) Snackbar.make(this, text, Snackbar.LENGTH_SHORT).show()
    }

    private fun keepVisibility(block: () -> Unit) {
        val shown = visibility
        block()
        visibility = shown
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun defaultTitle(stateCode: Int): CharSequence? = when (stateCode) {
        1 -> context.getString(R.string.ncv_no_internet)
        2 -> context.getString(R.string.ncv_something_went_wrong)
        3 -> context.getString(R.string.ncv_no_content)
        else -> null
    }

    private fun defaultButton(stateCode: Int): String? = when (stateCode) {
        1, 2 -> context.getString(R.string.ncv_retry)
        else -> null
    }

    private fun defaultImage(stateCode: Int): Int? = when (stateCode) {
        1, 2 -> R.drawable.ic_something_went_wrong
        else -> null
    }
}
