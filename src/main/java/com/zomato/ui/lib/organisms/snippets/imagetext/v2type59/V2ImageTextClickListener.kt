package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.view.View

/**
 * currentData is read when the click happens, not when the listener is built. With no listener
 * set, the click does nothing.
 */
class V2ImageTextClickListener(val snippet: V2ImageTextSnippetType59Holder, val clickType: Int) :
    View.OnClickListener {
    // Any click type other than the right button is a click on the snippet itself.
    override fun onClick(v: View?) {
        when (clickType) {
            CLICK_TYPE_RIGHT_BUTTON -> snippet.listener?.onV2ImageTextSnippetDataType59RightButtonClicked(
                snippet.currentData
            )
            else -> snippet.listener?.onV2ImageTextSnippetDataType59Clicked(snippet.currentData)
        }
    }

    companion object {
        /**
         * Only this value is singled out; any other int counts as a snippet click.
         */
        const val CLICK_TYPE_RIGHT_BUTTON = 0
    }
}
