/*
 * Debug-screen click handler that reads the deeplink field and, only when it holds non-blank text,
 * opens it as a deeplink and hides the keyboard.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.utils.openDeepLink
import android.view.View
import com.application.services.partner.utils.GsonProvider

class DebugClipboardHandler(private val fragment: DebugFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val fragment = fragment
        val it = fragment.binding.etDeeplink
        // Returns early when the field has no EditText or no text; blank text becomes null below
        // and does nothing.
        val it1 = it.editText?.text ?: return
        val text = if (it1.isBlank()) {
            null
        } else {
            it1.toString()
        }
        if (text != null) {
            fragment.context?.let { context -> openDeepLink(context, text, null) }
            GsonProvider.hideKeyboard(fragment.activity, null)
        }
    }
}
