/*
 * A callback that receives click events from the type-74 image-text snippet view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.view.View

interface V2ImageTextSnippetType74Interaction {
    fun onZV2ImageTextSnippetType74Clicked(view: View?, data: V2ImageTextSnippetDataType74?)
}
