package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The title's suffix button: a tap hands its click action to the view's interaction. */
class TitleClickableSpan(private val view: TextSnippetType15View) : ClickableSpan() {
    override fun onClick(widget: View) {
        view.currentData?.titleData?.suffixButton?.clickAction?.let { view.interaction?.onTextSnippetType15TitleButtonClicked(it) }
    }

    /** The border span draws the suffix; the link keeps the text's own colour, not underlined. */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
