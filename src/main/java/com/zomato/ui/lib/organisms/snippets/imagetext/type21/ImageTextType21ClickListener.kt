package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

/**
 * A merged click listener: only the case image-text v2 type 40 sets is written.
 * 21: the card's second button hands its click action and data to the card's interaction.
 */
class ImageTextType21ClickListener(private val target: View, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            21 -> {
                val card = target as ZV2ImageTextSnippetType40
                val button = card.currentData?.bottomContainerData?.button2Data
                card.interaction?.onZV2ImageTextSnippetType40ButtonClicked(button?.clickAction, button)
            }
        }
    }
}
