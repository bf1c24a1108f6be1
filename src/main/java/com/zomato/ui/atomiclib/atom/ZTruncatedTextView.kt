package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A text view that keeps to a number of lines: text that runs longer is cut at the end of the last
 * line and ends with the delimiter and a tail text (such as "... more").
 */
open class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    fun setTruncatedTextData(data: ZTextData?, maxLines: Int, delimiter: String, tailText: String, fontFamily: Int? = null) {
        setTextData(data)
        if (visibility != View.VISIBLE) return
        fontFamily?.let { ResourcesCompat.getFont(context, it) }?.let { typeface = it }
        val full = data?.text ?: return
        ellipsize = null
        doOnPreDraw {
            val layout = layout ?: return@doOnPreDraw
            if (layout.lineCount <= maxLines) return@doOnPreDraw
            val suffix = delimiter + tailText
            val end = (layout.getLineEnd(maxLines - 1) - suffix.length).coerceAtLeast(0)
            text = full.subSequence(0, end).toString().trimEnd() + suffix
        }
        this.maxLines = maxLines
    }
}
