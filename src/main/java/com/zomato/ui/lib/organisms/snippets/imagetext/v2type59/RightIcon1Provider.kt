/*
 * Returns the holder's current rightIcon1 on each call, or null when currentData is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.zomato.ui.atomiclib.data.IconData

class RightIcon1Provider(val snippet: V2ImageTextSnippetType59Holder) : () -> IconData? {
    override fun invoke(): IconData? {
        return snippet.currentData?.rightIcon1
    }
}
