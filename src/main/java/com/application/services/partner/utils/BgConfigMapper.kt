package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.utils.BgConfigData

object BgConfigMapper {

    fun buildBgConfig(
        bgColor: ColorConfig?,
        margin: ZMBgConfig?
    ): BgConfigData {
        // The fill colour and all spacing come from margin, and the border colour comes from
        // bgColor. A missing colour becomes 0.
        return BgConfigData(
            bgColor = margin?.colorConfig?.resolveColor() ?: 0,
            borderColor = bgColor?.resolveColor() ?: 0,
            cornerRadius = SpacingConfig.resolveSpacing(margin?.cornerRadius),
            borderWidth = SpacingConfig.resolveSpacing(margin?.borderWidth),
            padding = SpacingConfig.resolveSpacing(margin?.padding),
        )
    }
}
