/*
 * Sets base start and end padding and micro bottom padding on a LayoutConfigData; the select-all
 * row in the item list loader applies it to its container.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object BaseSpacingLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingBottom = R.dimen.sushi_spacing_micro
    }
}
