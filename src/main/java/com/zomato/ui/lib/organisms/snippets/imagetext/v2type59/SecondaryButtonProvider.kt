/*
 * Returns the holder's current button2Data on each call, or null when currentData is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.zomato.ui.atomiclib.data.button.ButtonData

class SecondaryButtonProvider(val snippet: V2ImageTextSnippetType59Holder) : () -> ButtonData? {
    override fun invoke(): ButtonData? {
        return snippet.currentData?.button2Data
    }
}
