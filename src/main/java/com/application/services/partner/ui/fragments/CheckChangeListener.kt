package com.application.services.partner.ui.fragments

import android.widget.CompoundButton
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonSnippet7View

/**
 * A merged checked-change listener (part M's kind): only the case radio button type 7 sets is written.
 * 11: the row's radio button was checked or cleared: the row's data keeps it, and a check is reported to the
 * row's interaction.
 */
class CheckChangeListener(private val target: Any, private val id: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (id) {
            11 -> {
                val snippet = target as RadioButtonSnippet7View
                snippet.data?.selected = isChecked
                if (isChecked) snippet.interaction?.onRadioButtonSnippet7SelectedChanged(snippet.data)
            }
        }
    }
}
