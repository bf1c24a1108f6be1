/*
 * Makes a stretch of clickable text open the given dialog each time it is tapped, with the
 * binding's root layout set as the dialog's view.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.text.style.ClickableSpan
import android.view.View
import com.elsavo.app.databinding.TAndCWebViewV2Binding2

internal class DialogLinkSpan(private val dialog: AlertDialog, private val binding: TAndCWebViewV2Binding2): ClickableSpan() {
    override fun onClick(widget: View) {
        val dialogView: View? = binding.root
        dialog.setView(dialogView)
        dialog.show()
    }
}
