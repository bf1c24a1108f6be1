/*
 * Sets a base start margin and nano top and bottom margins on a LayoutConfigData, leaving its end
 * margin and all padding as they were.
 */
package com.application.services.partner.ui.snippet.model.formelements

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object NanoSpacingLayoutInitializer : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            marginStart = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_nano
            marginBottom = R.dimen.sushi_spacing_nano
        }
    }
}
