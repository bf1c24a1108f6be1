package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Snackbar snippet type 3: a bar shown over the page until it is dismissed. */
class SnackbarSnippetType3Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Hides the bar. */
        @JvmStatic
        fun dismiss(host: SnackbarSnippetType3Host) {
            host.visibility = View.GONE
        }
    }
}
