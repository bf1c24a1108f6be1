package com.elsavo.app.v2.widgets.hpreivews

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's customer reviews rail: its [title] and review cards ([reviews]); while the home loads, its placeholder ([showShimmer]). */
@Parcelize
class HPReviewsWidgetConfig(
    val title: String? = null,
    val reviews: List<HPWidgetConfig>? = null,
    override val type: String = "HP_WIDGET_REVIEWS",
    override val typeInt: Int = 306,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPReviewsWidgetConfig(title, reviews?.map { it.copy() }).also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
