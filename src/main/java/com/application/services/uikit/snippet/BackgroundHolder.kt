/*
 * Sealed hierarchy whose single variant pairs a background configuration with an optional data
 * identifier.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData

sealed class BackgroundHolder(open val dataID: String?) {
    data class Background( val bgConfigData: BgConfigData, override val dataID: String?) : BackgroundHolder(dataID)
}
