/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * Starting the SDK for an app: its activity observer [observer] is registered with [application] (the stand-in
 * keeps nothing of the config).
 */
package com.microsoft.clarity.a

import android.app.Application
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.g.b_2

class f_2(
    private val application: Application,
    config: ClarityConfig,
    private val observer: b_2
) : () -> Unit {
    override fun invoke() {
        application.registerActivityLifecycleCallbacks(observer)
    }
}
