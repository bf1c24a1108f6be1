package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ImageTextV3ClickListener

/**
 * A merged click listener: only the cases of the views the build holds are written.
 * 25: a tap on an image-text v3 type 25 card's dropdown is a tap on the card (its model carries the option
 * picked in it).
 * 27: a tap on an image-text v3 type 32 card's radio button is a tap on the card.
 */
class SnippetClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            25 -> ImageTextV3ClickListener(target, 2).onClick(v)
            27 -> (target as View).performClick()
        }
    }
}
