package com.elsavo.app.model

import android.content.Context
import android.view.View
import android.widget.Toast
import com.application.services.partner.R

/** How the supplies screens report a failure they caught. */
object ErrorUtils {
    /** Toasts the failure's message, or the generic one when it has none; [rootView] is the screen it happened on. */
    @JvmStatic
    fun showErrorToast(rootView: View?, context: Context, e: Exception) {
        val message = e.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.something_went_wrong)
        Toast.makeText(rootView?.context ?: context, message, Toast.LENGTH_SHORT).show()
    }
}
