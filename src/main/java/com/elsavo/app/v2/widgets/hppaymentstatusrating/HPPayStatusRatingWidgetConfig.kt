package com.elsavo.app.v2.widgets.hppaymentstatusrating

import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The payment status page's "rate the app" card: its nudge's button ([appRatingNudge]) goes to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPPayStatusRatingWidgetConfig(
    val appRatingNudge: Nudge? = null,
    override val type: String = "HP_PAYMENT_STATUS_RATING_WIDGET",
    override val typeInt: Int = 460,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
