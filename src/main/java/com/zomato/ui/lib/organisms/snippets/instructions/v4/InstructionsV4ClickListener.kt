package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.view.View

/**
 * A merged click listener: only the case the instructions v4 snippet sets is written.
 * 0: a tap on the snippet before its audio is recorded goes to the audio pill's play tap.
 */
class InstructionsV4ClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> (target as InstructionsV4View).instructionsView?.onPlayClick()
        }
    }
}
