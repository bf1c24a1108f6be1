package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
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

    private var showFullTextOnClick = false
    /** The text that ends cut text, after an ellipsis. */
    var tailText = ""
    private var tailColor: Int? = null
    private var tailClickListener: (() -> Unit)? = null

    /** Whether a tap on cut text shows all of it. */
    fun setShowFullTextOnClick(show: Boolean) {
        showFullTextOnClick = show
    }

    /** What a tap on cut text does, in place of showing all of it. */
    fun setTailClickListener(listener: (() -> Unit)?) {
        tailClickListener = listener
    }

    fun setTailColor(color: Int) {
        tailColor = color
    }

    /**
     * Shows text in at most maxLines, laid out as if startPadding px more were taken from its
     * width; longer text is cut and ends with an ellipsis and the tail text in its colour.
     */
    fun setTruncatedText(text: CharSequence?, maxLines: Int, startPadding: Float) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val full = text ?: return
        ellipsize = null
        this.maxLines = Int.MAX_VALUE
        setOnClickListener(null)
        doOnPreDraw {
            val width = (this.width - totalPaddingLeft - totalPaddingRight - startPadding).toInt()
            if (width <= 0) return@doOnPreDraw
            val layout = StaticLayout.Builder.obtain(full, 0, full.length, paint, width).build()
            if (layout.lineCount <= maxLines) return@doOnPreDraw
            val suffix = "\u2026 $tailText"
            val end = (layout.getLineEnd(maxLines - 1) - suffix.length).coerceAtLeast(0)
            this.text = SpannableStringBuilder(full.subSequence(0, end).toString().trimEnd()).append(
                suffix,
                ForegroundColorSpan(tailColor ?: currentTextColor),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val onTail = tailClickListener
            if (onTail != null) setOnClickListener {
                setOnClickListener(null)
                onTail()
            } else if (showFullTextOnClick) setOnClickListener {
                this.text = full
                setOnClickListener(null)
            }
        }
    }
}
