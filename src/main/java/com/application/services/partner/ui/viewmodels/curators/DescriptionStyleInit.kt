/*
 * Gives the banner's last text line base paddings on both sides, for a config the banner builds it
 * with.
 */
package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The banner's last text line: base side paddings. */
object DescriptionStyleInit : (LayoutConfigData) -> Unit {
    /**
     * Writes only the two side paddings, leaving margins and vertical paddings as the config had
     * them.
     */
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_base
        config.paddingEnd = R.dimen.sushi_spacing_base
    }
}
