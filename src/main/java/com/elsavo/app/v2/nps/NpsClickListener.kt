package com.elsavo.app.v2.nps

import android.view.View

/**
 * Clicks that need nothing of a screen. [kind] 0: the NPS popup's card takes its own taps, so that they do not
 * reach the dimmed background behind it, whose tap closes the popup.
 */
class NpsClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {}
}
