package com.zomato.ui.atomiclib.snippets

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View

/**
 * Runs one of several deferred button actions, selected by [caseId], on its two arguments.
 */
class ButtonRunnable(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    override fun run() {
        when (caseId) {
            6 -> {
                // Once the title button has its text, the text is underlined.
                val snippetView = firstArg as TextSnippetType15View
                secondArg as ButtonData
                val text = snippetView.titleButton.text ?: return
                snippetView.titleButton.text = SpannableString(text).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }
        }
    }
}
