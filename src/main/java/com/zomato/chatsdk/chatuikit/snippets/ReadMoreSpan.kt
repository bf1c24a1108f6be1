/*
 * Clickable span for the "read more" link of a shortened text bubble. A tap writes the full text
 * data into the text view and marks the bubble's data as expanded, and the link is drawn without
 * an underline.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2

internal class ReadMoreSpan(
    private val textView: ZTextView,
    private val textData: TextDataFactory,
    private val bubble: TextBubbleSnippet
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ViewUtils2.setTextData(
            textView,
            textData,
        )
        // Marking the data expanded makes later setText calls on this bubble skip the shortening.
        bubble.bubbleData?.isExpanded = true
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
