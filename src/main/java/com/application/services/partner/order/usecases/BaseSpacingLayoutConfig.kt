/*
 * Layout config lambda that applies base spacing as padding through setPaddings.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val BaseSpacingLayoutConfig: LayoutConfigData.() -> Unit = {
    setPaddings(R.dimen.sushi_spacing_base)
}
