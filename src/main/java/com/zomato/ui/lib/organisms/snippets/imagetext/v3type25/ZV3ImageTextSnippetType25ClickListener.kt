/*
 * Callback for taps on a type-25 image-text card, which receives that card's full data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.lib.data.ActionInteraction

interface ZV3ImageTextSnippetType25ClickListener : ActionInteraction {
    fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25)
}
