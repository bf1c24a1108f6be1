package com.elsavo.app.v2.widgets.hpappmodebannerwidget

import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The app-mode banner: its call to action ([popupData]) goes to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HpAppModeBannerWidgetConfig(
    val popupData: @RawValue AppModePopupData? = null,
    override val type: String = "HP_APP_MODE_BANNER_WIDGET",
    override val typeInt: Int = 433,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(popupData = popupData?.copy()).also { it.copyFrom(this) }
}
