package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The video page's secondary button: a base gap above it, under the primary one. */
object SecondaryButtonClickListener : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginTop = R.dimen.sushi_spacing_base
    }
}

/** The video page's info-row title: a base gap from the image beside it. */
object ImageClickListener : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = R.dimen.sushi_spacing_base
    }
}

/** The video page's info-row subtitle: beside the image as the title, a micro gap under it. */
object SubtitleClickListener : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = R.dimen.sushi_spacing_base
        config.marginTop = R.dimen.sushi_spacing_micro
    }
}
