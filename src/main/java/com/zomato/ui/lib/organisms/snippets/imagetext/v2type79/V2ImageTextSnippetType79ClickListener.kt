/*
 * Passes clicks on a ZV2ImageTextSnippetType79 to its interaction callback. For the right button,
 * it then either shows a loader in the button's place or rebinds the button from the snippet's
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils

internal class V2ImageTextSnippetType79ClickListener(private val snippet: ZV2ImageTextSnippetType79, private val clickType: Int) : View.OnClickListener {

    // clickType 0 handles the right button, any other value the right image
    override fun onClick(v: View?) {
        when (clickType) {
            0 ->  {
                val interaction = snippet.interaction
                // The callback runs before any view change. A null interaction still lets the
                // views below update.
                interaction?.onV2ImageTextSnippetType79RightButtonClicked(snippet.snippetData)
                // Comparing to true treats null as false, so null takes the rebind path.
                if (snippet.snippetData?.shouldShowRightButtonLoader == true) {
                    // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                    snippet.rightButton?.visibility = View.INVISIBLE
                    snippet.rightButtonLoader?.visibility = View.VISIBLE
                } else {
                    snippet.rightButton?.apply {
                        setButtonData(snippet.snippetData?.rightContainer?.button, R.dimen.dimen_0)
                        // A rightButtonDrawablePadding of 4 becomes dpToPx(4) pixels. A null value
                        // falls back to sushi_spacing_micro.
                        setCompoundDrawablePadding(
                            snippet.snippetData?.rightButtonDrawablePadding?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, snippet.context)
                        )
                    }
                    snippet.rightButtonLoader?.visibility = View.GONE
                }
            }
            else -> {
                val interaction = snippet.interaction
                interaction?.onV2ImageTextSnippetType79RightImageClicked(snippet.snippetData)
            }
        }
    }
}
