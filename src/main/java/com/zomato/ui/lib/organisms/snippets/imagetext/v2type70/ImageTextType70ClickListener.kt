package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.view.View

/**
 * A merged click listener: only the case the type 70 card sets is written.
 * 0: a tap on the card hands its bound data to the card's interaction.
 */
class ImageTextType70ClickListener(private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val card = v as ImageTextType70View
                card.currentData?.let { card.interaction?.onV2ImageTextSnippetType70Clicked(it) }
            }
        }
    }
}
