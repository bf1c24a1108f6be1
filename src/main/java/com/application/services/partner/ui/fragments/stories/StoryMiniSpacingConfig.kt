/*
 * A layout config callback that sets only the bottom margin, to the mini spacing dimen resource
 * ID.
 */
package com.application.services.partner.ui.fragments.stories

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object StoryMiniSpacingConfig : (LayoutConfigData) -> Unit {
    override fun invoke(conf: LayoutConfigData) {
        conf.marginBottom = R.dimen.sushi_spacing_mini
    }
}
