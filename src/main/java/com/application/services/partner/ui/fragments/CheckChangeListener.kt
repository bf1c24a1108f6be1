package com.application.services.partner.ui.fragments

import android.widget.CompoundButton
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.cartv4.HPCartV4VM
import com.elsavo.app.v2.utilities.AppModeHelper
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonSnippet7View

/**
 * A merged checked-change listener (part M's kind): only the case radio button type 7 sets is written.
 * 11: the row's radio button was checked or cleared: the row's data keeps it, and a check is reported to the
 * row's interaction.
 * 12: the supplies cart's mode switch: checked is the express mode, cleared the default one; the cart loads again.
 */
class CheckChangeListener(private val target: Any, private val id: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (id) {
            11 -> {
                val snippet = target as RadioButtonSnippet7View
                snippet.data?.selected = isChecked
                if (isChecked) snippet.interaction?.onRadioButtonSnippet7SelectedChanged(snippet.data)
            }
            12 -> {
                AppModeHelper.appMode = if (isChecked) "EXPRESS" else "STANDARD"
                (target as BaseHPActivity).getViewModelList().filterIsInstance<HPCartV4VM>().forEach { it.refreshCart() }
            }
        }
    }
}
