package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.view.View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View

/**
 * A merged click listener: only the case the instructions v4 snippet sets is written.
 * 14: the recorded audio's play icon plays or pauses it.
 */
class ImageTextType41ClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            14 -> (target as InstructionsV4View).locationAudioViewModel?.onPlayPause()
        }
    }
}
