/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * What the service does with an item that failed: logs it, and takes the next.
 */
package com.microsoft.clarity.e

import android.util.Log

class a0(private val item: () -> Unit) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.e("Clarity", "An item of the service failed: $item", e)
    }
}
