package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.uikit.utils.LayoutConfigData
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.ResourceUtils2

class KamChatListCurator {
    fun buildImageData(
        imgUrl: String?,
    ) = ImageData(
        url = StringUtils.getImageUrl(imgUrl),
        imageWidth = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.spacing_spacial),
        imageHeight = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.spacing_spacial),
        bgConfigData = BgConfigData(cornerRadius = true),
        scaleType = ImageView.ScaleType.CENTER_CROP,
        shouldApplyBgConfig = true
    )

    private fun buildSeparator() = LineSeparatorData(
        bgConfigData = defaultBackgroundConfig(),
        separatorColor = ResourceUtils2.mContext.resources.getColor(
            R.color.colorSecondaryVariant,
            ResourceUtils2.mContext.theme
        ),
        layoutConfigData = LayoutConfigData().apply(LineSeparatorLayout.layoutConfig)
    )

    fun defaultBackgroundConfig() = BgConfigData(
        bgColor = ResourceUtils2.mContext.resources.getColor(
            R.color.card_background_color,
            ResourceUtils2.mContext.theme
        ),
        cornerRadius = R.dimen.sushi_spacing_femto,
    )
}
