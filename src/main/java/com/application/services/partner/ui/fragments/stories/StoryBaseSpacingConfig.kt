/*
 * A layout config callback that sets base-spacing margins, centered gravity, and base start and
 * end padding on a LayoutConfigData.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object StoryBaseSpacingConfig : (LayoutConfigData) -> Unit {
    override fun invoke(conf: LayoutConfigData) {
        conf.setMargins(R.dimen.sushi_spacing_base)
        conf.gravity = Gravity.CENTER
        // Padding fields receive the dimen resource ID itself, not a pixel value.
        conf.paddingStart = R.dimen.sushi_spacing_base
        conf.paddingEnd = R.dimen.sushi_spacing_base
    }
}
