package com.zomato.chatsdk.chatuikit.helpers

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Tells the user of an error with [message] in a short toast; nothing when the fragment has no context or no message. */
fun Fragment.showError(message: String?) {
    val context = context ?: return
    if (message.isNullOrBlank()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
