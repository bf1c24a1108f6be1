package com.application.services.uikit.utils

import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import kotlin.math.abs

/** View helpers of the partner list kit, for callers that pass the view first. */
object ViewUtils2 {
    @JvmStatic
    fun applyBgConfig(view: View?, config: BgConfigData?) {
        view?.applyBgConfig(config)
    }

    @JvmStatic
    fun applyLayoutConfig(view: View?, config: LayoutConfigData?) {
        view?.applyLayoutConfig(config)
    }

    /** Sets a click listener that drops repeat taps (see DebouncedOnClickListener). */
    @JvmStatic
    fun setClickListener(view: View?, listener: (View) -> Unit) {
        view?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) = listener(view)
        })
    }

    /** Whether two floats are equal within rounding error. */
    @JvmStatic
    fun areFloatsEqual(first: Float, second: Float): Boolean = abs(first - second) < 1e-5f

    @JvmStatic
    fun setTextData(view: TextView?, data: TextData?) {
        view?.setTextData(data)
    }

    /** Shows [text] in the view, and hides the view when there is no text. */
    @JvmStatic
    fun bindText(view: TextView?, text: CharSequence?) {
        view ?: return
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** Hands [onChange] the view's text after each edit. */
    @JvmStatic
    fun afterTextChanged(view: TextView, onChange: (String) -> Unit) {
        view.doAfterTextChanged { onChange(it?.toString().orEmpty()) }
    }
}
