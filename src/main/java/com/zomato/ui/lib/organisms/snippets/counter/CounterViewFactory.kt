/*
 * Builds each digit view for CounterSnippetView's switchers: a square, centred ZTextView on a
 * rounded sushi_grey_900 background. Text size and colour follow the font and colour of mData's
 * title when present; otherwise the size is the sushi_spacing_macro dimension in pixels and the
 * colour is white. Styling is read once, when the switcher asks for the view.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils

class CounterViewFactory(val counterView: CounterSnippetView, val context: Context) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        val data = counterView.mData
        val titleTextData = data?.titleData
        val textView = ZTextView(context)
        val digitHeight = context.resources.getDimensionPixelSize(R.dimen.size_40)
        textView.layoutParams = FrameLayout.LayoutParams(digitHeight, digitHeight)
        textView.gravity = Gravity.CENTER
        val fontData = titleTextData?.font
        // A title font is sized in sp through getFontSize, while the fallback dimension is already
        // in pixels, so the unit below switches with it.
        var textSize = if (fontData != null) {
            ViewUtils.getFontSize(fontData)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }

        textView.setTextSize(if (fontData != null) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        textView.setTextColor(ViewUtils.resolveColor(context, titleTextData?.color) ?: ContextCompat.getColor(context, R.color.sushi_white))

        val value = ContextCompat.getColor(context, R.color.sushi_grey_900)

        ViewUtils.setRoundedBackground(textView, value, context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat(), value, 0)
        return textView
    }
}
