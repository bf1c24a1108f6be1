/*
 * Applies the same base margins, centered gravity and start and end padding as
 * StoryBaseSpacingConfig, but sets gravity before the margins.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object StoryBaseSpacingConfigC : (LayoutConfigData) -> Unit {
    override fun invoke(conf: LayoutConfigData) {
        conf.gravity = Gravity.CENTER
        conf.setMargins(R.dimen.sushi_spacing_base)
        conf.paddingStart = R.dimen.sushi_spacing_base
        conf.paddingEnd = R.dimen.sushi_spacing_base
    }
}
