/*
 * Stand-in for androidx.webkit (not served by the registry): WebSettings calls handed to the platform's own
 * android.webkit.WebSettings where it has them.
 */
package androidx.webkit

import android.os.Build
import android.webkit.WebSettings

object WebSettingsCompat {
    @JvmStatic
    fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) settings.isAlgorithmicDarkeningAllowed = allow
    }
}
