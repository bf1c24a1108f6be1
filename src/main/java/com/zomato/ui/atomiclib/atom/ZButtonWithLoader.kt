package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A ZButton with a spinner over it: while loading the button keeps its place but is hidden and
 * the view takes no clicks.
 */
open class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val button: ZButton = ZButton(context)
    private val loader = ProgressBar(context).apply { visibility = View.GONE }
    private val shimmer = ShimmerFrameLayout(context).apply {
        isDuplicateParentStateEnabled = true
        hideShimmer()
    }

    init {
        // Taps go to this view, so its click listener hears the whole button; the inner button
        // only shows the pressed state.
        button.isClickable = false
        button.isFocusable = false
        button.isDuplicateParentStateEnabled = true
        isClickable = true
        shimmer.addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(shimmer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val size = ViewUtils2.dpToPx(24)
        addView(loader, LayoutParams(size, size, Gravity.CENTER))
    }

    /** The button's text. */
    fun setText(text: CharSequence?) {
        button.text = text
    }

    fun showLoader(show: Boolean) {
        loader.visibility = if (show) View.VISIBLE else View.GONE
        button.visibility = if (show) View.INVISIBLE else View.VISIBLE
        isClickable = !show
    }

    /** Whether a shimmer runs over the button (its loading look); apart from the spinner. */
    fun shouldShowShimmer(show: Boolean) {
        if (show) shimmer.showShimmer(true) else shimmer.hideShimmer()
    }

    /** The spinner's colour; a colour that doesn't resolve leaves it as it is. */
    fun setProgressBartColor(colorData: ColorData?) {
        ViewUtils2.getColorFromData(context, colorData)?.let { loader.indeterminateTintList = ColorStateList.valueOf(it) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    /** Whether the button takes taps. */
    val isButtonEnabled: Boolean
        get() = isEnabled

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun setButtonData(view: ZButtonWithLoader?, data: ButtonData?) {
            view?.button?.setButtonData(data)
        }
    }
}
