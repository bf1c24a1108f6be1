/*
 * Sets macro top and bottom padding and normal start and end padding on a LayoutConfigData, and
 * can be passed wherever a (LayoutConfigData) -> Unit is expected.
 */
package com.application.services.partner.ui.snippet.model.formelements

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object MacroSpacingLayoutInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingTop = R.dimen.sushi_spacing_macro
            paddingBottom = R.dimen.sushi_spacing_macro
            paddingStart = R.dimen.spacing_normal
            paddingEnd = R.dimen.spacing_normal
        }
    }
}
