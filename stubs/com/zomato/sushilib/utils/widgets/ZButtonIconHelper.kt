// Stand-in for the sushi design library's button icon helper (com.zomato.sushilib, not served): puts an
// icon glyph before or after a button's text, sized and coloured as the text.
package com.zomato.sushilib.utils.widgets

import android.view.View
import android.widget.TextView
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

object ZButtonIconHelper {
    fun setLeftIcon(button: View, textView: TextView, code: String?) = setIcon(textView, code, 0)

    fun setRightIcon(button: View, textView: TextView, code: String?) = setIcon(textView, code, 2)

    /**
     * Sets the glyph (none for an empty code) at the relative drawable position index, [sizePx] high in [color]
     * (by default as the text); the others stay.
     */
    internal fun setIcon(
        textView: TextView,
        code: String?,
        index: Int,
        sizePx: Int = textView.textSize.toInt(),
        color: Int = textView.currentTextColor,
    ) {
        val drawables = textView.compoundDrawablesRelative
        drawables[index] = code?.takeIf { it.isNotEmpty() }?.let {
            SushiIconDrawable.Builder(textView.context).apply { setCode(it); setSize(sizePx) }
                .drawable.apply { setColor(color) }
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
