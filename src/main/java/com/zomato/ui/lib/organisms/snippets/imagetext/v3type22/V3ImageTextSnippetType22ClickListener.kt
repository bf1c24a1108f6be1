package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View

class V3ImageTextSnippetType22ClickListener(
    private val snippet: ZV3ImageTextSnippetType22,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 is the button click; any other type toggles the accordion.
        when (type) {
            // Only the button is passed, and it is null when the data or its button is missing.
            // Nothing is called when no interaction is set.
            0 ->
                snippet.interaction?.onV3ImageTextSnippetType22ButtonClick(snippet.data?.button)
            else -> snippet.toggleAccordion()
        }
    }
}
