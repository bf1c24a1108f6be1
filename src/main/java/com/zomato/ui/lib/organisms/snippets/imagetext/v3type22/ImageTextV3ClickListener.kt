package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonSnippet7View

/**
 * A merged click listener: only the cases of the views the fragment holds are written.
 * 2: a tap on an image-text v3 type 25 card that isn't inactive hands the card's model to its listener.
 * 25: a tap on a radio button type 7 row checks its radio button (its checked-change listener takes it on),
 * unless the row is disabled.
 */
class ImageTextV3ClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            2 -> {
                val snippet = target as ImageTextSnippetType25View
                val data = snippet.data ?: return
                if (data.getIsInactive() != true) snippet.interaction?.onZV3ImageTextSnippetType25Clicked(data)
            }
            25 -> {
                val snippet = target as RadioButtonSnippet7View
                if (snippet.data?.isDisabled != true) snippet.radioButton?.isChecked = true
            }
        }
    }
}
