package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

/**
 * A merged click listener (part M's kind): only the case image-text v2 type 40 sets is written.
 * 4: the card's first button hands its click action and data to the card's interaction.
 */
class SnippetClickListener(private val target: View, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            4 -> {
                val card = target as ZV2ImageTextSnippetType40
                val button = card.currentData?.bottomContainerData?.button1Data
                card.interaction?.onZV2ImageTextSnippetType40ButtonClicked(button?.clickAction, button)
            }
        }
    }
}
