/*
 * Stand-in for androidx.webkit (not served by the registry): which WebView features this device's framework has,
 * answered from the platform's API level.
 */
package androidx.webkit

import android.os.Build

object WebViewFeature {
    const val ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING"

    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean = when (feature) {
        ALGORITHMIC_DARKENING -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        else -> false
    }
}
