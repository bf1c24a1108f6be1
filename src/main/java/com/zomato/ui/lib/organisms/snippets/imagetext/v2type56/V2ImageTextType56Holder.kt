package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * V2 image-text type 56, a pill whose background (half its height as radius) the kit's deferred
 * action draws in the data's colours once it is laid out; [interaction] is its host (the generic
 * listing's click delegate implements it).
 */
class V2ImageTextType56Holder(context: Context, var interaction: Interaction? = null) : FrameLayout(context) {

    interface Interaction {
        fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?)
    }

    var data: V2ImageTextSnippetDataType56? = null

    /** The view the pill's rounded fill is drawn on: the pill itself. */
    val backgroundView: View
        get() = this
}
