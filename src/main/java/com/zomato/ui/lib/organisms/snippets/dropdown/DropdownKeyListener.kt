package com.zomato.ui.lib.organisms.snippets.dropdown

import android.view.KeyEvent
import android.view.View

/** Backspace in the empty input removes the last chip, as the chip's close icon does. */
class DropdownKeyListener(val snippet: MultiSelectDropdownSnippet) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val chips = snippet.flowLayout ?: return false
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        if (!snippet.inputLayout?.editText?.text.isNullOrEmpty() || chips.childCount == 0) return false
        chips.removeViewAt(chips.childCount - 1)
        snippet.refreshState()
        return true
    }
}
