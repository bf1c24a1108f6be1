/*
 * Builds BgConfigData values from snippet colour and margin models, resolving each ColorConfig to
 * an int colour and using 0 when a colour is absent.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.utils.BgConfigData

object BgConfigMapper {

    fun buildBgConfig(
        bgColor: ColorConfig?,
        margin: ZMBgConfig?
    ): BgConfigData {
        // Starts from the margin's converted data, or a default BgConfigData when margin is null,
        // and overrides only strokeColor, setting it to the resolved bgColor.
        return (margin?.toBgConfigData() ?: BgConfigData()).copy(strokeColor = bgColor?.resolveColor() ?: 0)
    }

    /** A fill of [bgColor] with a border of [borderColor]; a missing colour becomes 0. */
    fun toBgConfigData(bgColor: ColorConfig?, borderColor: ColorConfig?): BgConfigData =
        BgConfigData(bgColor = bgColor?.resolveColor() ?: 0, strokeColor = borderColor?.resolveColor() ?: 0)
}
