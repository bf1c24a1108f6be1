package com.zomato.ui.lib.organisms.snippets.textbox

/**
 * The text box's posted steps: 0 moves the focus into its input (the delayed second request after a
 * bind), 1 widens the input's end padding to clear the end-side views once they are laid out.
 */
class SnippetRunnable(private val snippet: TextBoxSnippet, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> snippet.getEditText().editText.requestFocus()
            else -> TextBoxSnippet.updateEditTextPadding(snippet)
        }
    }
}
