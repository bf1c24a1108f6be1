/*
 * Applies the same settings, in the same order, as StoryBaseSpacingConfig: base margins, centered
 * gravity and base start and end padding.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object StoryBaseSpacingConfigB : (LayoutConfigData) -> Unit {
    override fun invoke(conf: LayoutConfigData) {
        conf.setMargins(R.dimen.sushi_spacing_base)
        conf.gravity = Gravity.CENTER
        conf.paddingStart = R.dimen.sushi_spacing_base
        conf.paddingEnd = R.dimen.sushi_spacing_base
    }
}
