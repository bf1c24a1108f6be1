/*
 * Handles debounced taps on the snippet's toggle by passing the bound data's right toggle button
 * and its uniqueId to ButtonStateHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

class ToggleClickListener(val snippetView: V3ImageTextSnippetView) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        snippetView.snippetData?.rightToggleButton?.apply {
            // The safe cast passes null for any interaction that is not a
            // RestaurantInteractionImpl. Without bound data or a toggle button, the tap does
            // nothing.
            ButtonStateHelper.onToggleClicked(this, snippetView.interaction as? RestaurantInteractionImpl, this.uniqueId)
        }
    }
}
