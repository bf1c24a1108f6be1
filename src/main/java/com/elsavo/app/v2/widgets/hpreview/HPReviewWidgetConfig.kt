package com.elsavo.app.v2.widgets.hpreview

import com.elsavo.app.v2.beans.Testimonial
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A review card of the home's reviews rail ([testimonial]). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPReviewWidgetConfig(
    val testimonial: Testimonial? = null,
    override val type: String = "HP_REVIEW_WIDGET",
    override val typeInt: Int = 434,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(testimonial = testimonial?.copy()).also { it.copyFrom(this) }
}
