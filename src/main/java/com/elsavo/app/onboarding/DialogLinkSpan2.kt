/*
 * Makes a clickable span that, when tapped, puts the root view of the given binding into the given
 * AlertDialog and then shows that dialog.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.text.style.ClickableSpan
import android.view.View
import com.elsavo.app.databinding.TAndCWebViewV2Binding2

class DialogLinkSpan2(
    private val dialog: AlertDialog,
    private val binding: TAndCWebViewV2Binding2
): ClickableSpan() {

    override fun onClick(widget: View) {

        val view = binding.root
        dialog.setView(view)
        dialog.show()
    }
}
