/*
 * Layout config lambda that sets base spacing margins on the top, start and end of a
 * LayoutConfigData, and leaves the bottom margin unset.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val BaseSpacingAllLayoutConfig: LayoutConfigData.() -> Unit = {
    marginTop = R.dimen.sushi_spacing_base
    marginStart = R.dimen.sushi_spacing_base
    marginEnd = R.dimen.sushi_spacing_base
}
