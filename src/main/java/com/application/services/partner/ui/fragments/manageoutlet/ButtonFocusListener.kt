package com.application.services.partner.ui.fragments.manageoutlet

import android.view.View

/** A button that takes focus on touch acts on that first touch: gaining focus clicks it. */
class ButtonFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) view.performClick()
    }
}
